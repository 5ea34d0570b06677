// Host stand-in, not served here.
package net.minecraft.gizmos;

public record GizmoStyle(int strokeColor) {
	public static GizmoStyle stroke(int color) {
		return new GizmoStyle(color);
	}
}
