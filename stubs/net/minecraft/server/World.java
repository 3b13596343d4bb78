// Stand-in for the Minecraft server's World: blocks by position, and a ray trace through them.
package net.minecraft.server;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class World {

	/** Type id and data value of each block that is not air. */
	private final Map<List<Integer>, int[]> blocks = new HashMap<>();

	public void setTypeIdAndData(int i, int j, int k, int id, int data) {
		if (id == 0) {
			blocks.remove(List.of(i, j, k));
		} else {
			blocks.put(List.of(i, j, k), new int[] { id, data });
		}
	}

	public int getTypeId(int i, int j, int k) {
		return blocks.getOrDefault(List.of(i, j, k), new int[2])[0];
	}

	public int getData(int i, int j, int k) {
		return blocks.getOrDefault(List.of(i, j, k), new int[2])[1];
	}

	/** Walks from vec3d to vec3d1 in steps of 1/100 and returns the first non-air block, or null. The stand-in has no liquids. */
	public MovingObjectPosition rayTrace(Vec3D vec3d, Vec3D vec3d1, boolean flag) {
		double dx = vec3d1.a - vec3d.a, dy = vec3d1.b - vec3d.b, dz = vec3d1.c - vec3d.c;
		int steps = (int) Math.ceil(Math.sqrt(dx * dx + dy * dy + dz * dz) * 100);
		for (int n = 0; n <= steps; n++) {
			double t = steps == 0 ? 0 : (double) n / steps;
			int i = (int) Math.floor(vec3d.a + dx * t);
			int j = (int) Math.floor(vec3d.b + dy * t);
			int k = (int) Math.floor(vec3d.c + dz * t);
			if (getTypeId(i, j, k) != 0) {
				return new MovingObjectPosition(i, j, k);
			}
		}
		return null;
	}
}
