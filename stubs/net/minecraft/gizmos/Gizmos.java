// Host stand-in, not served here.
package net.minecraft.gizmos;

import java.util.*;
import net.minecraft.world.phys.AABB;

public class Gizmos {
	public static final List<String> drawn = new ArrayList<>();

	public static void cuboid(AABB box, GizmoStyle style, boolean coloredCornerStroke) {
		// Records a string instead of drawing.
		drawn.add(box + " stroke " + Integer.toHexString(style.strokeColor()));
	}
}
