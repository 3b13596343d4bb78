// Stand-in for ModLoaderMP's BaseModMp, the class a mod's start class extends.
package net.minecraft.server;

public abstract class BaseModMp {

	public abstract String Version();
}
