/*
 * Drives both teleporter items through the stub server classes and checks their chat, position,
 * data value and saved state. Each test calls the items' two right-click methods directly in place
 * of a player's clicks, on a world of machine blocks built by start. Chat goes through System.out,
 * which start swaps for a buffer and stop restores, so chat() returns and clears what was said
 * since the last call.
 */
package ralnetor.portableteleporter;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import net.minecraft.server.EntityPlayer;
import net.minecraft.server.ItemStack;
import net.minecraft.server.NBTTagCompound;
import net.minecraft.server.PlayerAPI;
import net.minecraft.server.World;
import net.minecraft.server.ic2.common.IChargeableItem;
import net.minecraft.server.mod_IC2Mp;
import net.minecraft.server.mod_PortableTeleporter;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class PortableTeleporterTest {

	static final String OTHER_DIMENSION = "You must be in the same dimension as your teleporter in order to teleport to it!";

	final PrintStream stdout = System.out;
	final ByteArrayOutputStream chat = new ByteArrayOutputStream();
	final World world = new World();
	EntityPlayer player = new EntityPlayer();
	ItemStack basic;
	ItemStack advanced;

	@BeforeEach
	void start() {
		new mod_PortableTeleporter();
		basic = new ItemStack(mod_PortableTeleporter.portableTeleporter, 1);
		advanced = new ItemStack(mod_PortableTeleporter.advancedPortableTeleporter, 1);
		// The data 0 blocks at x 0, 10 and 20 are the ones the items bind to; the data 1 block at
		// x 40 never binds, so clicking it acts like a click in air.
		for (int x = 0; x < 30; x += 10) {
			world.setTypeIdAndData(x, 64, 0, mod_IC2Mp.blockMachine2.id, 0);
		}
		world.setTypeIdAndData(40, 64, 0, mod_IC2Mp.blockMachine2.id, 1);
		System.setOut(new PrintStream(chat));
	}

	@AfterEach
	void stop() {
		System.setOut(stdout);
	}

	/** Stands the player over block (x, 64, 0), looking down at it, and uses the item on it. */
	void clickBlock(ItemStack stack, int x) {
		// This is the centre of block x, at 66.62: the block top at 65 plus the stub's 1.62
		// height, with pitch 90 looking straight down.
		player.locX = player.lastX = x + .5;
		player.locY = player.lastY = 66.62;
		player.locZ = player.lastZ = .5;
		player.pitch = player.lastPitch = 90;
		stack.getItem().a(stack, player, world, x, 64, 0, 1);
	}

	void clickAir(ItemStack stack) {
		stack.getItem().a(stack, world, player);
	}

	String chat() {
		// trim drops the line separator that println leaves at the end, so several messages stay
		// joined by System.lineSeparator.
		String s = chat.toString().trim();
		chat.reset();
		return s;
	}

	void assertAt(double x) {
		assertEquals(x, player.locX, 1e-9);
	}

	@Test
	void portableTeleporterBindsAndJumps() {
		clickBlock(basic, 0);
		assertEquals("Teleport Link Established to Frequency 1", chat());
		assertEquals(1, basic.getData());
		player.locX = 100;
		clickAir(basic);
		assertAt(.5);
		// The jump lands at the bound y of 65.5, the value saved for block y 64 (see the save
		// test), plus the 1.62 from I().
		assertEquals(65.5 + 1.62, player.locY, 1e-6);
		assertEquals(5001, basic.getData());
		clickBlock(basic, 40);
		assertAt(.5);
		assertEquals(10001, basic.getData());
		assertEquals("", chat());
	}

	@Test
	void portableTeleporterRefusesUnboundOtherDimensionAndLowCharge() {
		clickAir(basic);
		assertEquals("Teleporter not bound to Frequency 1", chat());
		clickBlock(basic, 0);
		chat();
		player.dimension = -1;
		clickBlock(basic, 40);
		assertEquals(OTHER_DIMENSION, chat());
		player.dimension = 0;
		// 5002 is one past the 5001 that still allowed a jump above, and the refusal leaves both
		// data and position unchanged.
		basic.b(5002);
		clickAir(basic);
		assertEquals("Not enough power!", chat());
		assertEquals(5002, basic.getData());
		assertAt(40.5);
	}

	@Test
	void advancedBindsCyclesAndJumpsToTheCurrentFrequency() {
		clickBlock(advanced, 0);
		// Sneaking in air or on a non-teleporter block moves to the next frequency, wrapping from
		// 3 back to 1; sneaking on a teleporter binds the current frequency.
		player.sneaking = true;
		clickAir(advanced);
		player.sneaking = false;
		clickBlock(advanced, 10);
		player.sneaking = true;
		clickBlock(advanced, 40);
		clickAir(advanced);
		assertEquals(String.join(System.lineSeparator(), "Teleport Link Established to Frequency 1", "Changed to Frequency 2",
				"Teleport Link Established to Frequency 2", "Changed to Frequency 3", "Changed to Frequency 1"), chat());
		assertAt(40.5);
		// Data is still 1 because cycling frequencies costs no charge.
		assertEquals(1, advanced.getData());
		player.sneaking = false;
		clickAir(advanced);
		assertAt(.5);
		player.sneaking = true;
		clickAir(advanced);
		player.sneaking = false;
		// The sneak click above chose frequency 2, so this jump goes to x 10.
		clickBlock(advanced, 40);
		assertAt(10.5);
		assertEquals(10001, advanced.getData());
	}

	@Test
	void advancedRefusesUnboundOtherDimensionAndLowCharge() {
		clickAir(advanced);
		assertEquals("Teleporter not bound to any frequency", chat());
		clickBlock(advanced, 0);
		player.sneaking = true;
		clickAir(advanced);
		player.sneaking = false;
		chat();
		clickAir(advanced);
		assertEquals("Teleporter not bound to frequency 2", chat());
		clickBlock(advanced, 10);
		chat();
		player.dimension = 1;
		clickAir(advanced);
		assertEquals(OTHER_DIMENSION, chat());
		player.dimension = 0;
		advanced.b(25002);
		clickBlock(advanced, 40);
		assertEquals("Not enough power!", chat());
		assertEquals(25002, advanced.getData());
		assertAt(40.5);
	}

	@Test
	void chargingTakesWholeStepsUpToTheCapAndTheRoomLeft() {
		IChargeableItem item = (IChargeableItem) mod_PortableTeleporter.advancedPortableTeleporter;
		// Charging lowers data by 1 for each whole 100 of energy taken.
		advanced.b(500);
		assertEquals(0, item.giveEnergyTo(advanced, 1000, 2, false));
		assertEquals(500, advanced.getData());
		// 1250 holds 12 whole steps, so 1200 is taken and data goes from 500 to 488, while the 50
		// left over is not taken.
		assertEquals(1200, item.giveEnergyTo(advanced, 1250, 3, false));
		assertEquals(488, advanced.getData());
		// 3500 would hold 35 steps, but the advanced item takes at most 30 per call here, so 3000
		// is taken and data goes from 488 to 458.
		assertEquals(3000, item.giveEnergyTo(advanced, 3500, 3, false));
		assertEquals(458, advanced.getData());
		basic.b(500);
		// The basic item takes at most 10 steps, 1000, per call.
		assertEquals(1000, ((IChargeableItem) mod_PortableTeleporter.portableTeleporter).giveEnergyTo(basic, 2048, 4, false));
		assertEquals(490, basic.getData());
		assertEquals(1000, ((IChargeableItem) mod_PortableTeleporter.portableTeleporter).giveEnergyTo(basic, 2048, 4, true));
		assertEquals(490, basic.getData());
		assertEquals(3000, item.giveEnergyTo(advanced, 3500, 3, true));
		assertEquals(458, advanced.getData());
		advanced.b(2);
		// From data 2 there is room for one step only, since data 1 is full, so 250 yields 100.
		assertEquals(100, item.giveEnergyTo(advanced, 250, 3, false));
		assertEquals(1, advanced.getData());
		assertEquals(0, item.giveEnergyTo(advanced, 250, 3, false));
		assertEquals(1, advanced.getData());
	}

	@Test
	void bindingsAndChosenFrequencySurviveSaveAndLoad() {
		// Binds frequency 1 at x 0, sneaks to 2 and binds x 10, sneaks to 3 and binds x 20 in
		// dimension 1, then sneaks back to 1.
		clickBlock(advanced, 0);
		player.sneaking = true;
		clickAir(advanced);
		clickBlock(advanced, 10);
		clickAir(advanced);
		player.dimension = 1;
		clickBlock(advanced, 20);
		clickAir(advanced);
		PlayerBasePortableTeleporter before = (PlayerBasePortableTeleporter) PlayerAPI.getPlayerBase(player, PlayerBasePortableTeleporter.class);
		NBTTagCompound nbttagcompound = new NBTTagCompound();
		player.b(nbttagcompound);
		// A new player gets a new PlayerBase on first access, so the values checked below come
		// only from the NBT.
		player = new EntityPlayer();
		player.a(nbttagcompound);
		PlayerBasePortableTeleporter after = (PlayerBasePortableTeleporter) PlayerAPI.getPlayerBase(player, PlayerBasePortableTeleporter.class);
		assertNotSame(before, after);
		assertArrayEquals(new double[] { .5, 65.5, .5, 10.5, 65.5, .5, 20.5, 65.5, .5, 0, 0, 1 }, new double[] { after.Xpos, after.Ypos,
				after.Zpos, after.Xpos2, after.Ypos2, after.Zpos2, after.Xpos3, after.Ypos3, after.Zpos3, after.dimID, after.dimID2, after.dimID3 });
		// freq1 to freq3 mark the chosen frequency, here 1.
		assertArrayEquals(new boolean[] { true, true, true, true, false, false }, new boolean[] { after.isBound, after.isBound2,
				after.isBound3, after.freq1, after.freq2, after.freq3 });
	}
}
