// Stand-in for PlayerAPI: registers PlayerBase classes and attaches one of each to every player.
package net.minecraft.server;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class PlayerAPI {

	private static final Set<Class<? extends PlayerBase>> playerBaseClasses = new LinkedHashSet<>();

	public static void RegisterPlayerBase(Class<? extends PlayerBase> pb) {
		playerBaseClasses.add(pb);
	}

	public static PlayerBase getPlayerBase(EntityPlayer player, Class<? extends PlayerBase> pb) {
		for (PlayerBase base : playerBases(player)) {
			if (pb.isInstance(base)) {
				return base;
			}
		}
		return null;
	}

	public static void writeEntityToNBT(EntityPlayer player, NBTTagCompound nbttagcompound) {
		for (PlayerBase base : playerBases(player)) {
			base.writeEntityToNBT(nbttagcompound);
		}
	}

	public static void readEntityFromNBT(EntityPlayer player, NBTTagCompound nbttagcompound) {
		for (PlayerBase base : playerBases(player)) {
			base.readEntityFromNBT(nbttagcompound);
		}
	}

	/** The player's bases, attaching one of each registered class to a player that has none yet. */
	private static List<PlayerBase> playerBases(EntityPlayer player) {
		if (player.playerBases.isEmpty()) {
			for (Class<? extends PlayerBase> pb : playerBaseClasses) {
				try {
					player.playerBases.add(pb.getConstructor(EntityPlayer.class).newInstance(player));
				} catch (ReflectiveOperationException e) {
					throw new IllegalStateException(e);
				}
			}
		}
		return player.playerBases;
	}
}
