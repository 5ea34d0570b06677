/*
 * Holds selector boxes received from the server in a bounded list, each visible for one second,
 * and draws them as white cuboid outlines. accept adds or refreshes a box; each frame extract
 * drops expired boxes and snapshots those in the current dimension into renderState, and
 * submitGizmos draws that snapshot only while the entity hitbox debug entry is on. initialize must
 * run once to hook both render events, and clear empties the list and the snapshot on disconnect
 * or shutdown.
 */
package dev.selectorbox.client;

import dev.selectorbox.network.SelectorBoxPayload;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.fabricmc.fabric.api.client.rendering.v1.level.LevelExtractionContext;
import net.fabricmc.fabric.api.client.rendering.v1.level.LevelExtractionEvents;
import net.fabricmc.fabric.api.client.rendering.v1.level.LevelRenderContext;
import net.fabricmc.fabric.api.client.rendering.v1.level.LevelRenderEvents;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.debug.DebugScreenEntries;
import net.minecraft.gizmos.GizmoStyle;
import net.minecraft.gizmos.Gizmos;
import net.minecraft.resources.Identifier;
import net.minecraft.world.phys.AABB;

/**
 * Keeps received selector boxes for one second and submits them as cuboid gizmos.
 */
public final class SelectorBoxRenderer {
	private static final long NANOS_PER_SECOND = 1_000_000_000L;
	private static final int VISIBLE_SECONDS = 1;
	/**
	 * Caps the tracked list at 256; when it is full, the earliest-added entry is evicted, even if
	 * it was refreshed recently, because refreshing never moves an entry.
	 */
	private static final int MAX_BOXES = 256;
	private static final GizmoStyle BOX_STYLE = GizmoStyle.stroke(0xFFFFFFFF);
	private static final List<TimedBox> ACTIVE_BOXES = new ArrayList<>();
	/**
	 * An immutable snapshot that is replaced whole on each extraction, so the gizmo pass reads a
	 * list that never changes under it.
	 */
	private static List<BoxRenderState> renderState = List.of();

	private SelectorBoxRenderer() {
	}

	public static void initialize() {
		LevelExtractionEvents.END_EXTRACTION.register(SelectorBoxRenderer::extract);
		LevelRenderEvents.BEFORE_GIZMOS.register(SelectorBoxRenderer::submitGizmos);
	}

	public static void accept(final SelectorBoxPayload payload) {
		// The product is computed in long arithmetic; a box received at time t stays until t plus
		// 1,000,000,000 ns.
		final long expiresAt = System.nanoTime() + VISIBLE_SECONDS * NANOS_PER_SECOND;
		// A box with the same dimension and bit-identical bounds only has its expiry pushed out,
		// so repeated runs of one command do not stack duplicates.
		for (final TimedBox existing : ACTIVE_BOXES) {
			if (existing.sameBox(payload)) {
				existing.expiresAtNanos = expiresAt;
				return;
			}
		}
		if (ACTIVE_BOXES.size() >= MAX_BOXES) {
			ACTIVE_BOXES.remove(0);
		}
		ACTIVE_BOXES.add(new TimedBox(payload, expiresAt));
	}

	private static void extract(final LevelExtractionContext context) {
		final long now = System.nanoTime();
		final Identifier currentDimension = context.level().dimension().identifier();
		final Iterator<TimedBox> iterator = ACTIVE_BOXES.iterator();
		while (iterator.hasNext()) {
			// A box is removed once the clock reaches its deadline, not only after passing it.
			if (iterator.next().expiresAtNanos <= now) {
				iterator.remove();
			}
		}
		if (ACTIVE_BOXES.isEmpty()) {
			renderState = List.of();
			return;
		}
		final List<BoxRenderState> nextState = new ArrayList<>(ACTIVE_BOXES.size());
		for (final TimedBox box : ACTIVE_BOXES) {
			// Boxes from other dimensions stay in ACTIVE_BOXES until they expire but are left out
			// of the snapshot.
			if (box.dimension.equals(currentDimension)) {
				nextState.add(box.toRenderState());
			}
		}
		renderState = List.copyOf(nextState);
	}

	private static void submitGizmos(final LevelRenderContext context) {
		// Drawing follows the entity hitbox debug toggle; boxes are still tracked and expired
		// while it is off.
		if (!Minecraft.getInstance().debugEntries.isCurrentlyEnabled(DebugScreenEntries.ENTITY_HITBOXES)) {
			return;
		}
		for (final BoxRenderState box : renderState) {
			Gizmos.cuboid(
				new AABB(box.minX, box.minY, box.minZ, box.maxX, box.maxY, box.maxZ),
				BOX_STYLE,
				true
			);
		}
	}

	public static void clear() {
		ACTIVE_BOXES.clear();
		renderState = List.of();
	}

	public static void close() {
		clear();
	}

	private static final class TimedBox {
		private final Identifier dimension;
		private final double minX;
		private final double minY;
		private final double minZ;
		private final double maxX;
		private final double maxY;
		private final double maxZ;
		private long expiresAtNanos;

		private TimedBox(final SelectorBoxPayload payload, final long expiresAtNanos) {
			this.dimension = payload.dimension();
			this.minX = payload.minX();
			this.minY = payload.minY();
			this.minZ = payload.minZ();
			this.maxX = payload.maxX();
			this.maxY = payload.maxY();
			this.maxZ = payload.maxZ();
			this.expiresAtNanos = expiresAtNanos;
		}

		/**
		 * doubleToLongBits compares exact bit patterns, so NaN matches NaN and 0.0 differs from
		 * -0.0, unlike ==.
		 */
		private boolean sameBox(final SelectorBoxPayload payload) {
			return this.dimension.equals(payload.dimension())
				&& Double.doubleToLongBits(this.minX) == Double.doubleToLongBits(payload.minX())
				&& Double.doubleToLongBits(this.minY) == Double.doubleToLongBits(payload.minY())
				&& Double.doubleToLongBits(this.minZ) == Double.doubleToLongBits(payload.minZ())
				&& Double.doubleToLongBits(this.maxX) == Double.doubleToLongBits(payload.maxX())
				&& Double.doubleToLongBits(this.maxY) == Double.doubleToLongBits(payload.maxY())
				&& Double.doubleToLongBits(this.maxZ) == Double.doubleToLongBits(payload.maxZ());
		}

		private BoxRenderState toRenderState() {
			return new BoxRenderState(this.minX, this.minY, this.minZ, this.maxX, this.maxY, this.maxZ);
		}
	}

	/**
	 * Carries coordinates only, without dimension or expiry, so the snapshot holds nothing
	 * mutable.
	 */
	private record BoxRenderState(
		double minX,
		double minY,
		double minZ,
		double maxX,
		double maxY,
		double maxZ
	) {
	}
}
