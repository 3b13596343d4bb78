// Stand-in for the Minecraft server's Block: only its id.
package net.minecraft.server;

public class Block {

	public final int id;

	public Block(int i) {
		id = i;
	}
}
