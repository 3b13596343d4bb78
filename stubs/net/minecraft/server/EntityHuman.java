// Stand-in for the Minecraft server's EntityHuman: the fields and methods that the mod uses, no more.
package net.minecraft.server;

public class EntityHuman {

	public double locX, locY, locZ;
	public double lastX, lastY, lastZ;
	public float yaw, pitch, lastYaw, lastPitch;
	public float height = 1.62F;
	public int dimension;
	public boolean sneaking;

	/** A chat message to the player: printed on a line of its own. */
	public void a(String s) {
		System.out.println(s);
	}

	public boolean isSneaking() {
		return sneaking;
	}

	/** The y offset added on a teleport. */
	public double I() {
		return height;
	}
}
