/*
 * Holds per-player teleporter state: three target slots, each with coordinates, a dimension and a
 * bound flag, plus three frequency flags of which item code expects exactly one to be true. The
 * state is saved in and restored from the player's NBT compound. Both item classes read and change
 * these public fields directly, and the basic item only ever uses slot 1.
 */
package ralnetor.portableteleporter;

import net.minecraft.server.EntityPlayer;
import net.minecraft.server.NBTTagCompound;
import net.minecraft.server.PlayerBase;

public class PlayerBasePortableTeleporter extends PlayerBase {
	
	//Teleporter Frequency 1
	public double Xpos;
	public double Ypos;
	public double Zpos;
	
	//Teleporter Frequency 2
	public double Xpos2;
	public double Ypos2;
	public double Zpos2;
	
	//Teleporter Frequency 3
	public double Xpos3;
	public double Ypos3;
	public double Zpos3;
	
	
	/**
	 * Dimension ids stay 0 until a slot is bound; a teleport or dimension message happens only
	 * when the matching bound flag is set.
	 */
	public int dimID;
	public int dimID2;
	public int dimID3;
	
	//Whether or not Portable Teleporter is bound to Teleporter
	public boolean isBound = false;
	public boolean isBound2 = false;
	public boolean isBound3 = false;
	
	//Current Teleporter Frequency
	public boolean freq1 = true;
	/**
	 * Defaults select frequency 1; the items restore freq1 whenever all three flags are false.
	 */
	public boolean freq2 = false;
	public boolean freq3 = false;
	
	 public PlayerBasePortableTeleporter(EntityPlayer player)
	  {
	    super(player);
	  }
	  
	  /**
	   * Each key written here must match the one read back below; renaming a key on one side stops
	   * the saved value from being read back.
	   */
	  public boolean writeEntityToNBT(NBTTagCompound nbttagcompound) {
	    nbttagcompound.a("PortableTeleporterXPos", Xpos);
	    nbttagcompound.a("PortableTeleporterYPos", Ypos);
	    nbttagcompound.a("PortableTeleporterZPos", Zpos);
	    nbttagcompound.a("Portable Teleporter Dimension ID", dimID);
	    nbttagcompound.a("Is Teleporter Bound", isBound);
	    
	    nbttagcompound.a("PortableTeleporterXPos2", Xpos2);
	    nbttagcompound.a("PortableTeleporterYPos2", Ypos2);
	    nbttagcompound.a("PortableTeleporterZPos2", Zpos2);
	    
	    nbttagcompound.a("PortableTeleporterXPos3", Xpos3);
	    nbttagcompound.a("PortableTeleporterYPos3", Ypos3);
	    nbttagcompound.a("PortableTeleporterZPos3", Zpos3);
	    
	    nbttagcompound.a("Portable Teleporter Dimension ID2", dimID2);
	    nbttagcompound.a("Portable Teleporter Dimension ID3", dimID3);
	    
	    nbttagcompound.a("Is Teleporter Bound2", isBound2);
	    nbttagcompound.a("Is Teleporter Bound3", isBound3);
	    nbttagcompound.a("Frequency 1", freq1);
	    nbttagcompound.a("Frequency 2", freq2);
	    nbttagcompound.a("Frequency 3", freq3);
	    return false;
	  }

	  /**
	   * Loads the frequency flags as stored, so a save with all three false yields the all-false
	   * state the items reset to frequency 1.
	   */
	  public boolean readEntityFromNBT(NBTTagCompound nbttagcompound) {
	    Xpos = nbttagcompound.h("PortableTeleporterXPos");
	    Ypos = nbttagcompound.h("PortableTeleporterYPos");
	    Zpos = nbttagcompound.h("PortableTeleporterZPos");
	    dimID = nbttagcompound.e("Portable Teleporter Dimension ID");
	    isBound = nbttagcompound.m("Is Teleporter Bound");
	    
	    Xpos2 = nbttagcompound.h("PortableTeleporterXPos2");
	    Ypos2 = nbttagcompound.h("PortableTeleporterYPos2");
	    Zpos2 = nbttagcompound.h("PortableTeleporterZPos2");
	    
	    Xpos3 = nbttagcompound.h("PortableTeleporterXPos3");
	    Ypos3 = nbttagcompound.h("PortableTeleporterYPos3");
	    Zpos3 = nbttagcompound.h("PortableTeleporterZPos3");
	    
	    dimID2 = nbttagcompound.e("Portable Teleporter Dimension ID2");
	    dimID3 = nbttagcompound.e("Portable Teleporter Dimension ID3");
	    
	    isBound2 = nbttagcompound.m("Is Teleporter Bound2");
	    isBound3 = nbttagcompound.m("Is Teleporter Bound3");
	    
	    freq1 = nbttagcompound.m("Frequency 1");
	    freq2 = nbttagcompound.m("Frequency 2");
	    freq3 = nbttagcompound.m("Frequency 3");
	    return false;
	  }
  

}
