/*
 * Implements a chargeable hand-held teleporter with three selectable target slots, all kept in the
 * player's PlayerBasePortableTeleporter record, which is fetched through PlayerAPI on every use.
 * The block-use method first traces five units along the player's view, and aiming at a
 * blockMachine2 with data 0 stores the target for the selected frequency and ends the use.
 * Otherwise both use methods run one sequence: make sure a frequency is selected, cycle it while
 * sneaking, or teleport to the selected target when it is bound, in the same dimension and
 * charged, then report why nothing happened. The stack's data value works as an inverse charge
 * gauge: giveEnergyTo accepts energy only while it is above 1, and teleporting needs it at or
 * below 25001.
 */
package ralnetor.portableteleporter;

import net.minecraft.server.EntityHuman;
import net.minecraft.server.EntityPlayer;
import net.minecraft.server.EnumMovingObjectType;
import net.minecraft.server.Item;
import net.minecraft.server.ItemStack;
import net.minecraft.server.MathHelper;
import net.minecraft.server.MovingObjectPosition;
import net.minecraft.server.PlayerAPI;
import net.minecraft.server.Vec3D;
import net.minecraft.server.World;
import net.minecraft.server.ic2.common.IChargeableItem;
import net.minecraft.server.ic2.platform.Platform;
import net.minecraft.server.mod_IC2Mp;

public class ItemAdvancedPortableTeleporter extends Item implements IChargeableItem {
	
	/**
	 * Minimum voltage a source must supply; giveEnergyTo returns 0 for any voltage below 3.
	 */
	public int tier = 3;
	/**
	 * Energy units per data step: giveEnergyTo turns amount into amount/ratio steps, so the 5000
	 * passed to damage on each teleport corresponds to 500000 energy units at this ratio.
	 */
	public int ratio = 100;
	/**
	 * Per-call cap on accepted energy; a value of 0 turns the cap off.
	 */
	public int transfer = 3000;
	
	public ItemAdvancedPortableTeleporter(int i) {	
			super(i);
			d(30002);				
		}
	
	/**
	 * Handles using the item on a block and always returns true; the traced hit is used only for
	 * the machine check, while the stored target comes from the i, j, k arguments.
	 */
	public boolean a(ItemStack itemstack, EntityHuman entityplayer, World world, int i, int j, int k, int l)
	{
		// The cast assumes the user is an EntityPlayer with this player base registered; the same
		// object is read by the second a method and by the basic teleporter, so changes here carry
		// across them.
		PlayerBasePortableTeleporter PPTP = (PlayerBasePortableTeleporter)PlayerAPI.getPlayerBase((EntityPlayer)entityplayer, PlayerBasePortableTeleporter.class);
		
		

		// Trace the player's line of sight to find the targeted block
		float partialTicks = 1.0F;
        // With partialTicks at 1 each interpolation collapses to the current value, e.g. lastYaw
        // 10 and yaw 30 give 10 + 20 × 1 = 30.
        float pitch = entityplayer.lastPitch + (entityplayer.pitch - entityplayer.lastPitch) * partialTicks;
        float yaw = entityplayer.lastYaw + (entityplayer.yaw - entityplayer.lastYaw) * partialTicks;
        double startX = entityplayer.lastX + (entityplayer.locX - entityplayer.lastX) * partialTicks;
        // The ray origin is shifted from locY by adding 1.62 and subtracting the entity height.
        double startY = entityplayer.lastY + (entityplayer.locY - entityplayer.lastY) * partialTicks + 1.62D - entityplayer.height;
        double startZ = entityplayer.lastZ + (entityplayer.locZ - entityplayer.lastZ) * partialTicks;
        Vec3D start = Vec3D.create(startX, startY, startZ);
        // 0.01745329 converts degrees to radians. Yaw and pitch become the unit look vector
        // (lookX, lookY, lookZ).
        float yawCos = MathHelper.cos(-yaw * 0.01745329F - 3.141593F);
        float yawSin = MathHelper.sin(-yaw * 0.01745329F - 3.141593F);
        // Subtracting π turns yaw by half a turn and pitchCos is negated, so yaw 0 with pitch 0
        // yields lookX 0, lookY 0, lookZ 1.
        float pitchCos = -MathHelper.cos(-pitch * 0.01745329F);
        float lookY = MathHelper.sin(-pitch * 0.01745329F);
        float lookX = yawSin * pitchCos;
        float lookZ = yawCos * pitchCos;
        // The end point lies 5 units along the unit look vector, so only a machine within that
        // reach can be bound.
        double reachDist = 5D;
        Vec3D end = start.add(lookX * reachDist, lookY * reachDist, lookZ * reachDist);
        
        MovingObjectPosition pos = world.rayTrace(start, end, true);
		
				// A miss or a non-block result skips binding and falls through to the normal
				// teleport sequence.
				if (pos != null && pos.type == EnumMovingObjectType.TILE)
				{
					int blockX = pos.b;
					int blockY = pos.c;
					int blockZ = pos.d;     
					// Only a blockMachine2 with data 0 binds; any other block leads to the same
					// sequence the second a method runs.
					if (world.getTypeId(blockX, blockY, blockZ) == mod_IC2Mp.blockMachine2.id && world.getData(blockX, blockY, blockZ) == 0) {
						// The binding goes to whichever frequency flag is set; if all three are
						// false, as after loading such a save, no slot is bound but the method
						// still returns below.
						if (PPTP.freq1){
						// Targets are centred on the block: i 10, j 64, k -3 store 10.5, 65.5,
						// -2.5.
						PPTP.Xpos = i + .5;
						PPTP.Ypos = j + 1.5;
						PPTP.Zpos = k + .5;
						PPTP.dimID = entityplayer.dimension;
						PPTP.isBound = true;
						entityplayer.a("Teleport Link Established to Frequency 1");
						}
						else if (PPTP.freq2){
						PPTP.Xpos2 = i + .5;
						PPTP.Ypos2 = j + 1.5;
						PPTP.Zpos2 = k + .5;
						PPTP.dimID2 = entityplayer.dimension;
						PPTP.isBound2 = true;
						entityplayer.a("Teleport Link Established to Frequency 2");
						}
						else if (PPTP.freq3){
						PPTP.Xpos3 = i + .5;
						PPTP.Ypos3 = j + 1.5;
						PPTP.Zpos3 = k + .5;
						PPTP.dimID3 = entityplayer.dimension;
						PPTP.isBound3 = true;
						entityplayer.a("Teleport Link Established to Frequency 3");
						}
				// Returning here keeps a binding use from also cycling the frequency or
				// teleporting.
				return true;	
					}
				}
				
				// All flags can be false after readEntityFromNBT; this defaults to frequency 1 so
				// exactly one flag is set before the cycle and teleport checks.
				if (PPTP.freq1 == false && PPTP.freq2 == false && PPTP.freq3 == false){
					PPTP.freq1 = true;
					}
				
				// Sneaking cycles 1 to 2 to 3 to 1 and never teleports, since every teleport block
				// below requires not sneaking.
				if (entityplayer.isSneaking()){
					if (PPTP.freq1){
						entityplayer.a("Changed to Frequency 2");
						PPTP.freq1 = false;
						PPTP.freq2 = true;
						PPTP.freq3 = false;
					}else if (PPTP.freq2){
						entityplayer.a("Changed to Frequency 3");
						PPTP.freq1 = false;
						PPTP.freq2 = false;
						PPTP.freq3 = true;
					}else if (PPTP.freq3){
						entityplayer.a("Changed to Frequency 1");
						PPTP.freq1 = true;
						PPTP.freq2 = false;
						PPTP.freq3 = false;
					}
				}
				
				// Each of the three blocks runs only when its flag is the sole one set, so at most
				// one teleport attempt happens per use.
				if (PPTP.freq2 == false && PPTP.freq3 == false && entityplayer.isSneaking() == false){
				  // A teleport needs the slot bound, the player in the stored dimension and data
				  // at or below 25001; damage(5000, ...) follows each jump.
				  if (PPTP.isBound && PPTP.freq1 && entityplayer.dimension == PPTP.dimID && itemstack.getData() <= 25001) {
					Platform.teleportTo(entityplayer, PPTP.Xpos, 
						PPTP.Ypos + entityplayer.I(),
						PPTP.Zpos, entityplayer.yaw, entityplayer.pitch);
						itemstack.damage(5000, entityplayer);
				   } else {
					// A dimension mismatch is reported before low power, and neither message
					// appears for an unbound slot, which the final chain reports instead.
					if (entityplayer.dimension != PPTP.dimID) {
						if (PPTP.isBound) {
							entityplayer.a("You must be in the same dimension as your teleporter in order to teleport to it!");
					  }
					} else {
						if (PPTP.isBound) {
							entityplayer.a("Not enough power!");
				  }
					}
					
			}
				}
				if (PPTP.freq1 == false && PPTP.freq3 == false && entityplayer.isSneaking() == false){
					  if (PPTP.isBound2 && PPTP.freq2 && entityplayer.dimension == PPTP.dimID2 && itemstack.getData() <= 25001) {
						Platform.teleportTo(entityplayer, PPTP.Xpos2, 
							PPTP.Ypos2 + entityplayer.I(),
							PPTP.Zpos2, entityplayer.yaw, entityplayer.pitch);
							itemstack.damage(5000, entityplayer);
					   } else {
						if (entityplayer.dimension != PPTP.dimID2) {
							if (PPTP.isBound2) {
								entityplayer.a("You must be in the same dimension as your teleporter in order to teleport to it!");
						  }
						} else {
							if (PPTP.isBound2) {
								entityplayer.a("Not enough power!");
					  }			
				}
					}
						}
				if (PPTP.freq2 == false && PPTP.freq1 == false && entityplayer.isSneaking() == false){
					  if (PPTP.isBound3 && PPTP.freq3 && entityplayer.dimension == PPTP.dimID3 && itemstack.getData() <= 25001) {
						Platform.teleportTo(entityplayer, PPTP.Xpos3, 
							PPTP.Ypos3 + entityplayer.I(),
							PPTP.Zpos3, entityplayer.yaw, entityplayer.pitch);
							itemstack.damage(5000, entityplayer);
					   } else {
						if (entityplayer.dimension != PPTP.dimID3) {
							if (PPTP.isBound3) {
								entityplayer.a("You must be in the same dimension as your teleporter in order to teleport to it!");
						  }
						} else {
							if (PPTP.isBound3) {
								entityplayer.a("Not enough power!");
					  }	
				}
					}
						}
					
					// Runs even after a teleport, but every branch needs the selected slot
					// unbound, which cannot coincide with a teleport on the same use; with no slot
					// bound the generic message wins.
					if (PPTP.isBound == false && PPTP.isBound2 == false && PPTP.isBound3 == false && entityplayer.isSneaking() == false){
						entityplayer.a("Teleporter not bound to any frequency");
					}else if (PPTP.isBound == false && PPTP.freq1 == true && entityplayer.isSneaking() == false){
						entityplayer.a("Teleporter not bound to frequency 1");
					}else if (PPTP.isBound2 == false && PPTP.freq2 == true && entityplayer.isSneaking() == false){
						entityplayer.a("Teleporter not bound to frequency 2");
					}else if (PPTP.isBound3 == false && PPTP.freq3 == true && entityplayer.isSneaking() == false){
						entityplayer.a("Teleporter not bound to frequency 3");
					}

		return true;
	}
			
	

	/**
	 * Repeats the block-use sequence without the ray trace or binding and returns the stack it was
	 * given, so a frequency can be bound only through the block-use method.
	 */
	public ItemStack a(ItemStack itemstack, World world, EntityHuman entityplayer)
	{
		PlayerBasePortableTeleporter PPTP = (PlayerBasePortableTeleporter)PlayerAPI.getPlayerBase((EntityPlayer)entityplayer, PlayerBasePortableTeleporter.class);
		
		if (PPTP.freq1 == false && PPTP.freq2 == false && PPTP.freq3 == false){
			PPTP.freq1 = true;
			}
		
		if (entityplayer.isSneaking()){
			if (PPTP.freq1){
				entityplayer.a("Changed to Frequency 2");
				PPTP.freq1 = false;
				PPTP.freq2 = true;
				PPTP.freq3 = false;
			}else if (PPTP.freq2){
				entityplayer.a("Changed to Frequency 3");
				PPTP.freq1 = false;
				PPTP.freq2 = false;
				PPTP.freq3 = true;
			}else if (PPTP.freq3){
				entityplayer.a("Changed to Frequency 1");
				PPTP.freq1 = true;
				PPTP.freq2 = false;
				PPTP.freq3 = false;
			}
		}
		
		if (PPTP.freq2 == false && PPTP.freq3 == false && entityplayer.isSneaking() == false){
		  if (PPTP.isBound && PPTP.freq1 && entityplayer.dimension == PPTP.dimID && itemstack.getData() <= 25001) {
			Platform.teleportTo(entityplayer, PPTP.Xpos, 
				PPTP.Ypos + entityplayer.I(),
				PPTP.Zpos, entityplayer.yaw, entityplayer.pitch);
				itemstack.damage(5000, entityplayer);
		   } else {
			if (entityplayer.dimension != PPTP.dimID) {
				if (PPTP.isBound) {
					entityplayer.a("You must be in the same dimension as your teleporter in order to teleport to it!");
			  }
			} else {
				if (PPTP.isBound) {
					entityplayer.a("Not enough power!");
		  }
			}
			
	}
		}
		if (PPTP.freq1 == false && PPTP.freq3 == false && entityplayer.isSneaking() == false){
			  if (PPTP.isBound2 && PPTP.freq2 && entityplayer.dimension == PPTP.dimID2 && itemstack.getData() <= 25001) {
				Platform.teleportTo(entityplayer, PPTP.Xpos2, 
					PPTP.Ypos2 + entityplayer.I(),
					PPTP.Zpos2, entityplayer.yaw, entityplayer.pitch);
					itemstack.damage(5000, entityplayer);
			   } else {
				if (entityplayer.dimension != PPTP.dimID2) {
					if (PPTP.isBound2) {
						entityplayer.a("You must be in the same dimension as your teleporter in order to teleport to it!");
				  }
				} else {
					if (PPTP.isBound2) {
						entityplayer.a("Not enough power!");
			  }			
		}
			}
				}
		if (PPTP.freq2 == false && PPTP.freq1 == false && entityplayer.isSneaking() == false){
			  if (PPTP.isBound3 && PPTP.freq3 && entityplayer.dimension == PPTP.dimID3 && itemstack.getData() <= 25001) {
				Platform.teleportTo(entityplayer, PPTP.Xpos3, 
					PPTP.Ypos3 + entityplayer.I(),
					PPTP.Zpos3, entityplayer.yaw, entityplayer.pitch);
					itemstack.damage(5000, entityplayer);
			   } else {
				if (entityplayer.dimension != PPTP.dimID3) {
					if (PPTP.isBound3) {
						entityplayer.a("You must be in the same dimension as your teleporter in order to teleport to it!");
				  }
				} else {
					if (PPTP.isBound3) {
						entityplayer.a("Not enough power!");
			  }	
		}
			}
				}
			
			if (PPTP.isBound == false && PPTP.isBound2 == false && PPTP.isBound3 == false && entityplayer.isSneaking() == false){
				entityplayer.a("Teleporter not bound to any frequency");
			}else if (PPTP.isBound == false && PPTP.freq1 == true && entityplayer.isSneaking() == false){
				entityplayer.a("Teleporter not bound to frequency 1");
			}else if (PPTP.isBound2 == false && PPTP.freq2 == true && entityplayer.isSneaking() == false){
				entityplayer.a("Teleporter not bound to frequency 2");
			}else if (PPTP.isBound3 == false && PPTP.freq3 == true && entityplayer.isSneaking() == false){
				entityplayer.a("Teleporter not bound to frequency 3");
			}
			
			
		
		return itemstack;
	}
	
	/**
	 * Returns the energy actually taken, always a multiple of ratio and never above transfer or
	 * the room left; with simulate set it computes the same amount without writing the data value.
	 */
	public int giveEnergyTo(ItemStack itemStack, int amount, int voltage,
			boolean simulate) {

		// Is the source tier high enough, and is the item not already full?
		if (voltage >= tier && itemStack.getData() > 1) {
		
		// Room is counted in data steps above 1: data 25001 leaves (25001 - 1) × 100 = 2500000
		// units.
		int maxEnergy = (itemStack.getData() - 1) * ratio;

		// Over the speed limit?
		if (transfer != 0 && amount > transfer) {
			amount = transfer;
		}
		// Not enough space for all the energy?
		if (maxEnergy < amount) {
			amount = maxEnergy;
		}
		// Rounds down to whole steps: amount 1250 under the 3000 cap becomes 1200, lowering data
		// by 12; any amount below 100 becomes 0 and changes nothing.
		while (amount % ratio != 0){
			amount--;
		}
		
		// Actually charge the item, unless this is only a simulation.
		if (!simulate)
		itemStack.b(itemStack.getData() - (amount/ratio));
		// Return the amount used
		
		return amount;
		} else {
			// Voltage below tier, or data already at 1 or lower, accepts nothing.
			return 0;
		}
	}
	}
