/*
 * Implements a single-target chargeable teleporter that uses the frequency 1 fields (Xpos, Ypos,
 * Zpos, dimID, isBound) of the player's PlayerBasePortableTeleporter, the same fields the advanced
 * item uses for its frequency 1, so binding either item retargets both. Using it on a
 * blockMachine2 with data 0 stores the target; using it on any other block, or through the second
 * a method, teleports there when the player is in the stored dimension and the data value is at or
 * below 5001. giveEnergyTo matches the advanced version except for a lower per-call cap.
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

public class ItemPortableTeleporter extends Item implements IChargeableItem {
	
	public int tier = 3;
	public int ratio = 100;
	/**
	 * Per-call cap of 1000 energy units, one third of the advanced item's 3000.
	 */
	public int transfer = 1000;
	
	
	public ItemPortableTeleporter(int i) {	
			super(i);
			d(10002);				
		}
	
	/**
	 * Ignores the frequency flags entirely and always returns true.
	 */
	public boolean a(ItemStack itemstack, EntityHuman entityplayer, World world, int i, int j, int k, int l)
	{
		PlayerBasePortableTeleporter PPTP = (PlayerBasePortableTeleporter)PlayerAPI.getPlayerBase((EntityPlayer)entityplayer, PlayerBasePortableTeleporter.class);
		
		

		// Trace the player's line of sight to find the targeted block
		float partialTicks = 1.0F;
        float pitch = entityplayer.lastPitch + (entityplayer.pitch - entityplayer.lastPitch) * partialTicks;
        float yaw = entityplayer.lastYaw + (entityplayer.yaw - entityplayer.lastYaw) * partialTicks;
        double startX = entityplayer.lastX + (entityplayer.locX - entityplayer.lastX) * partialTicks;
        double startY = entityplayer.lastY + (entityplayer.locY - entityplayer.lastY) * partialTicks + 1.62D - entityplayer.height;
        double startZ = entityplayer.lastZ + (entityplayer.locZ - entityplayer.lastZ) * partialTicks;
        Vec3D start = Vec3D.create(startX, startY, startZ);
        // Same view ray as the advanced item: yaw 0 and pitch 0 give a look vector of (0, 0, 1),
        // reaching 5 units from the shifted start.
        float yawCos = MathHelper.cos(-yaw * 0.01745329F - 3.141593F);
        float yawSin = MathHelper.sin(-yaw * 0.01745329F - 3.141593F);
        float pitchCos = -MathHelper.cos(-pitch * 0.01745329F);
        float lookY = MathHelper.sin(-pitch * 0.01745329F);
        float lookX = yawSin * pitchCos;
        float lookZ = yawCos * pitchCos;
        double reachDist = 5D;
        Vec3D end = start.add(lookX * reachDist, lookY * reachDist, lookZ * reachDist);
        
        MovingObjectPosition pos = world.rayTrace(start, end, true);

				// When the trace misses or hits something other than a block, this method does
				// nothing; only a block hit can bind or teleport here.
				if (pos != null && pos.type == EnumMovingObjectType.TILE)
				{
					int blockX = pos.b;
					int blockY = pos.c;
					int blockZ = pos.d;     
					if (world.getTypeId(blockX, blockY, blockZ) == mod_IC2Mp.blockMachine2.id && world.getData(blockX, blockY, blockZ) == 0) {
						// Stores the block centre 1.5 above j, e.g. j 70 gives Ypos 71.5.
						PPTP.Xpos = i + .5;
						PPTP.Ypos = j + 1.5;
						PPTP.Zpos = k + .5;
						PPTP.dimID = entityplayer.dimension;
						entityplayer.a("Teleport Link Established to Frequency 1");
						PPTP.isBound = true;
						return true;	
					} 
					else {
					if (PPTP.isBound) {	
				// Data at or below 5001 is required, and when both checks fail the dimension
				// message is the one shown.
				if (itemstack.getData() <= 5001 && entityplayer.dimension == PPTP.dimID) {
						Platform.teleportTo(entityplayer, PPTP.Xpos, 
							PPTP.Ypos + entityplayer.I(),
							PPTP.Zpos, entityplayer.yaw, entityplayer.pitch);
							itemstack.damage(5000, entityplayer);
					 } else {
				  if (entityplayer.dimension != PPTP.dimID) {
					entityplayer.a("You must be in the same dimension as your teleporter in order to teleport to it!");
					} else {
						entityplayer.a("Not enough power!");
				  }
					}
				
			} else {
				entityplayer.a("Teleporter not bound to Frequency 1");
			}
		}
	}
			return true;
	}
			
	

	/**
	 * Teleports on any bound use with no ray trace; sneaking has no effect on this item.
	 */
	public ItemStack a(ItemStack itemstack, World world, EntityHuman entityplayer)
	{
		PlayerBasePortableTeleporter PPTP = (PlayerBasePortableTeleporter)PlayerAPI.getPlayerBase((EntityPlayer)entityplayer, PlayerBasePortableTeleporter.class);
		
		if (PPTP.isBound) {	
			if (itemstack.getData() <= 5001 && entityplayer.dimension == PPTP.dimID) {
					Platform.teleportTo(entityplayer, PPTP.Xpos, 
						PPTP.Ypos + entityplayer.I(),
						PPTP.Zpos, entityplayer.yaw, entityplayer.pitch);
						itemstack.damage(5000, entityplayer);
				} else {
					if (entityplayer.dimension != PPTP.dimID) {
						entityplayer.a("You must be in the same dimension as your teleporter in order to teleport to it!");
					} else {
						entityplayer.a("Not enough power!");
					}
			}

		} else {
			entityplayer.a("Teleporter not bound to Frequency 1");
		}
			
			
		
		return itemstack;
	}
	
	public int giveEnergyTo(ItemStack itemStack, int amount, int voltage,
			boolean simulate) {

		// Is the source tier high enough, and is the item not already full?
		if (voltage >= tier && itemStack.getData() > 1) {
		
		// Same arithmetic as the advanced item: data 5001 leaves 500000 units of room, and the
		// 1000 cap at ratio 100 lowers data by at most 10 per call.
		int maxEnergy = (itemStack.getData() - 1) * ratio;

		// Over the speed limit?
		if (transfer != 0 && amount > transfer) {
			amount = transfer;
		}
		// Not enough space for all the energy?
		if (maxEnergy < amount) {
			amount = maxEnergy;
		}
		while (amount % ratio != 0){
			amount--;
		}
		
		// Actually charge the item, unless this is only a simulation.
		if (!simulate)
		itemStack.b(itemStack.getData() - (amount/ratio));
		// Return the amount used
		
		return amount;
		} else {
			return 0;
		}
	}
	}
