// Stand-in for the Minecraft server with ModLoaderMP, and for what a game client and IC2's chargers
// send it: it loads the mod's start class and turns typed lines into clicks and charges.
package net.minecraft.server;

import java.util.Scanner;
import net.minecraft.server.ic2.common.IChargeableItem;

public class StandInServer {

	private static final String COMMANDS = "commands: block X Y Z ID DATA | player X Y Z YAW PITCH | dim N | sneak on|off"
			+ " | hold basic|advanced DATA | click X Y Z | click | charge AMOUNT VOLTAGE | relog";

	public static void main(String[] args) {
		BaseModMp mod = new mod_PortableTeleporter();
		System.out.println("mod_PortableTeleporter " + mod.Version() + ", teleporter block id " + mod_IC2Mp.blockMachine2.id);
		World world = new World();
		EntityPlayer player = new EntityPlayer();
		ItemStack held = null;
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) {
			String[] w = in.nextLine().trim().split("\\s+");
			if (held == null && (w[0].equals("click") || w[0].equals("charge"))) {
				System.out.println("hold an item first");
				continue;
			}
			try {
				switch (w[0]) {
				case "block":
					world.setTypeIdAndData(i(w[1]), i(w[2]), i(w[3]), i(w[4]), i(w[5]));
					break;
				case "player":
					player.locX = player.lastX = Double.parseDouble(w[1]);
					player.locY = player.lastY = Double.parseDouble(w[2]);
					player.locZ = player.lastZ = Double.parseDouble(w[3]);
					player.yaw = player.lastYaw = Float.parseFloat(w[4]);
					player.pitch = player.lastPitch = Float.parseFloat(w[5]);
					break;
				case "dim":
					player.dimension = i(w[1]);
					break;
				case "sneak":
					player.sneaking = switch (w[1]) {
					case "on" -> true;
					case "off" -> false;
					default -> throw new IllegalArgumentException();
					};
					break;
				case "hold":
					held = new ItemStack(switch (w[1]) {
					case "basic" -> mod_PortableTeleporter.portableTeleporter;
					case "advanced" -> mod_PortableTeleporter.advancedPortableTeleporter;
					default -> throw new IllegalArgumentException();
					}, i(w[2]));
					break;
				case "click":
					if (w.length == 1) {
						held.getItem().a(held, world, player);
					} else {
						// The face is always 1 here, whereas a real game client sends the face it
						// clicked.
						held.getItem().a(held, player, world, i(w[1]), i(w[2]), i(w[3]), 1);
					}
					break;
				case "charge":
					System.out.println("took " + ((IChargeableItem) held.getItem()).giveEnergyTo(held, i(w[1]), i(w[2]), false));
					break;
				case "relog":
					NBTTagCompound nbttagcompound = new NBTTagCompound();
					player.b(nbttagcompound);
					EntityPlayer rejoined = new EntityPlayer();
					rejoined.locX = rejoined.lastX = player.locX;
					rejoined.locY = rejoined.lastY = player.locY;
					rejoined.locZ = rejoined.lastZ = player.locZ;
					rejoined.dimension = player.dimension;
					rejoined.a(nbttagcompound);
					player = rejoined;
					break;
				default:
					throw new IllegalArgumentException();
				}
			} catch (IllegalArgumentException | IndexOutOfBoundsException e) {
				System.out.println(COMMANDS);
				continue;
			}
			System.out.printf("player %.2f %.2f %.2f dim %d data %s%n", player.locX, player.locY, player.locZ, player.dimension,
					held == null ? "-" : held.getData());
		}
	}

	private static int i(String s) {
		return Integer.parseInt(s);
	}
}
