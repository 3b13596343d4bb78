// Stand-in for the Minecraft server's EnumMovingObjectType.
package net.minecraft.server;

public enum EnumMovingObjectType {
	TILE
}
