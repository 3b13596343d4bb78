// Stand-in for the Minecraft server's ItemStack: an item and a data value.
package net.minecraft.server;

public class ItemStack {

	private final Item item;
	private int data;

	public ItemStack(Item item, int data) {
		this.item = item;
		this.data = data;
	}

	public Item getItem() {
		return item;
	}

	public int getData() {
		return data;
	}

	public void b(int i) {
		data = i;
	}

	public void damage(int i, EntityHuman entityhuman) {
		data += i;
	}
}
