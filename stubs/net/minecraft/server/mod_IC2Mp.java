// Stand-in for the IC2 mod's start class: only its machine block, whose data value 0 is the teleporter.
package net.minecraft.server;

public class mod_IC2Mp {

	public static Block blockMachine2 = new Block(223);
}
