// Stand-in for the Minecraft server's MathHelper.
package net.minecraft.server;

public class MathHelper {

	public static float sin(float f) {
		return (float) Math.sin(f);
	}

	public static float cos(float f) {
		return (float) Math.cos(f);
	}
}
