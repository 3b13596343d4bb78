// Stand-in for PlayerAPI's PlayerBase: one instance of each registered class is attached to a player.
package net.minecraft.server;

public class PlayerBase {

	public final EntityPlayer player;

	public PlayerBase(EntityPlayer player) {
		this.player = player;
	}

	public boolean writeEntityToNBT(NBTTagCompound nbttagcompound) {
		return false;
	}

	public boolean readEntityFromNBT(NBTTagCompound nbttagcompound) {
		return false;
	}
}
