// Host stand-in, not served here.
package net.minecraft.client;

import java.util.*;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientLifecycleEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.rendering.v1.level.*;
import net.minecraft.client.gui.components.debug.DebugScreenEntries;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.gizmos.Gizmos;
import net.minecraft.server.level.ServerLevel;

public class Minecraft {
	private static final Minecraft INSTANCE = new Minecraft();
	public final DebugScreenEntries debugEntries = new DebugScreenEntries();
	/**
	 * Holds a ServerLevel here, whereas Minecraft's level field is a ClientLevel.
	 */
	public ServerLevel level;
	private final Queue<Runnable> tasks = new ArrayDeque<>();

	public static Minecraft getInstance() {
		return INSTANCE;
	}

	public void execute(Runnable task) {
		tasks.add(task);
	}

	public void frame() {
		Gizmos.drawn.clear();
		while (!tasks.isEmpty()) {
			tasks.poll().run();
		}
		LevelExtractionEvents.END_EXTRACTION.forEach(listener -> listener.accept(new LevelExtractionContext(level)));
		LevelRenderEvents.BEFORE_GIZMOS.forEach(listener -> listener.accept(new LevelRenderContext()));
	}

	/**
	 * Fires DISCONNECT even with no connection open; Fabric fires it only when a connection ends.
	 */
	public void disconnect() {
		ClientPlayConnectionEvents.DISCONNECT.forEach(listener -> listener.accept(new ClientPacketListener(), this));
	}

	public void stop() {
		ClientLifecycleEvents.CLIENT_STOPPING.forEach(listener -> listener.accept(this));
	}
}
