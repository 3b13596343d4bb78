// Stand-in for the Minecraft server's EntityPlayer, with the PlayerAPI hooks of its NBT save and load.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.List;

public class EntityPlayer extends EntityHuman {

	/** The PlayerBases that PlayerAPI attached to this player. */
	public final List<PlayerBase> playerBases = new ArrayList<>();

	/** Saves the player's NBT. */
	public void b(NBTTagCompound nbttagcompound) {
		PlayerAPI.writeEntityToNBT(this, nbttagcompound);
	}

	/** Loads the player's NBT. */
	public void a(NBTTagCompound nbttagcompound) {
		PlayerAPI.readEntityFromNBT(this, nbttagcompound);
	}
}
