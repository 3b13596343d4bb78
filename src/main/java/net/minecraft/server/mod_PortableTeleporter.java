package net.minecraft.server;

import ralnetor.portableteleporter.ItemAdvancedPortableTeleporter;
import ralnetor.portableteleporter.ItemPortableTeleporter;
import ralnetor.portableteleporter.PlayerBasePortableTeleporter;

/**
 * The mod's start class, loaded by ModLoaderMP. It creates both items and attaches the
 * teleporter state to every player through PlayerAPI.
 */
public class mod_PortableTeleporter extends BaseModMp {
	
	public static final Item portableTeleporter = new ItemPortableTeleporter(30240);
	public static final Item advancedPortableTeleporter = new ItemAdvancedPortableTeleporter(30241);
	
	public mod_PortableTeleporter() {
		PlayerAPI.RegisterPlayerBase(PlayerBasePortableTeleporter.class);
	}
	
	public String Version() {
		return "1.0";
	}
}
