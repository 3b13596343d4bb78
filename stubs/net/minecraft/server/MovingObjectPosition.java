// Stand-in for the Minecraft server's MovingObjectPosition: the block that a ray trace hit.
package net.minecraft.server;

public class MovingObjectPosition {

	public EnumMovingObjectType type = EnumMovingObjectType.TILE;
	public int b, c, d;

	public MovingObjectPosition(int i, int j, int k) {
		b = i;
		c = j;
		d = k;
	}
}
