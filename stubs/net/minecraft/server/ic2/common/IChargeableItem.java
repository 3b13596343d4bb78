// Stand-in for IC2's IChargeableItem: an item that IC2's chargers fill.
package net.minecraft.server.ic2.common;

import net.minecraft.server.ItemStack;

public interface IChargeableItem {

	/** Returns the amount of energy taken. */
	int giveEnergyTo(ItemStack itemstack, int amount, int voltage, boolean simulate);
}
