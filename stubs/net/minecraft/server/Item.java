// Stand-in for the Minecraft server's Item: its id, its highest data value and its two right-click methods.
package net.minecraft.server;

public class Item {

	public final int id;
	public int maxData;

	public Item(int i) {
		id = i;
	}

	/** Sets the highest data value the item takes. */
	public void d(int i) {
		maxData = i;
	}

	/** Used on block (i, j, k), face l. */
	public boolean a(ItemStack itemstack, EntityHuman entityhuman, World world, int i, int j, int k, int l) {
		return false;
	}

	/** Used in the air. */
	public ItemStack a(ItemStack itemstack, World world, EntityHuman entityhuman) {
		return itemstack;
	}
}
