// Stand-in for IC2's Platform: only the teleport.
package net.minecraft.server.ic2.platform;

import net.minecraft.server.EntityHuman;

public class Platform {

	/** Moves the player to (x, y, z) and turns it. */
	public static void teleportTo(EntityHuman entityhuman, double x, double y, double z, float yaw, float pitch) {
		entityhuman.locX = entityhuman.lastX = x;
		entityhuman.locY = entityhuman.lastY = y;
		entityhuman.locZ = entityhuman.lastZ = z;
		entityhuman.yaw = entityhuman.lastYaw = yaw;
		entityhuman.pitch = entityhuman.lastPitch = pitch;
	}
}
