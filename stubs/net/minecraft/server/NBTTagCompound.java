// Stand-in for the Minecraft server's NBTTagCompound: named values; a missing key reads as 0 or false.
package net.minecraft.server;

import java.util.HashMap;
import java.util.Map;

public class NBTTagCompound {

	private final Map<String, Object> map = new HashMap<>();

	public void a(String s, double d) {
		map.put(s, d);
	}

	public void a(String s, int i) {
		map.put(s, i);
	}

	public void a(String s, boolean flag) {
		map.put(s, flag);
	}

	public double h(String s) {
		return (Double) map.getOrDefault(s, 0D);
	}

	public int e(String s) {
		return (Integer) map.getOrDefault(s, 0);
	}

	public boolean m(String s) {
		return (Boolean) map.getOrDefault(s, false);
	}
}
