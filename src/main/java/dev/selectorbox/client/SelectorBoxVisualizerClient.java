/*
 * Wires the client side: incoming selector box payloads are passed to the renderer on the client
 * thread, tracked boxes are dropped on disconnect and at shutdown, and the renderer's frame hooks
 * are registered once at startup.
 */
package dev.selectorbox.client;

import dev.selectorbox.network.SelectorBoxPayload;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientLifecycleEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientPacketListener;

/**
 * Client entrypoint for receiving and rendering selector boxes.
 */
public final class SelectorBoxVisualizerClient implements ClientModInitializer {
	@Override
	public void onInitializeClient() {
		ClientPlayNetworking.registerGlobalReceiver(SelectorBoxPayload.TYPE, (final SelectorBoxPayload payload, final ClientPlayNetworking.Context context) ->
			context.client().execute(() -> SelectorBoxRenderer.accept(payload)));
		ClientPlayConnectionEvents.DISCONNECT.register((final ClientPacketListener listener, final Minecraft minecraft) -> SelectorBoxRenderer.clear());
		ClientLifecycleEvents.CLIENT_STOPPING.register((final Minecraft minecraft) -> SelectorBoxRenderer.close());
		SelectorBoxRenderer.initialize();
	}
}
