// Stand-in for the Minecraft server's Vec3D: a point or vector.
package net.minecraft.server;

public class Vec3D {

	public final double a, b, c;

	private Vec3D(double d, double d1, double d2) {
		a = d;
		b = d1;
		c = d2;
	}

	public static Vec3D create(double d, double d1, double d2) {
		return new Vec3D(d, d1, d2);
	}

	public Vec3D add(double d, double d1, double d2) {
		return new Vec3D(a + d, b + d1, c + d2);
	}
}
