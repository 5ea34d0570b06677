/*
 * Sends one resolved selector box, tagged with the source's dimension, to each player in the same
 * level whose client can receive the payload type.
 */
package dev.selectorbox.server;

import dev.selectorbox.network.SelectorBoxPayload;

import net.fabricmc.fabric.api.networking.v1.PlayerLookup;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.phys.AABB;

/**
 * Broadcasts resolved selector volumes to clients that declared the visualizer channel.
 */
public final class SelectorBoxBroadcaster {
	private SelectorBoxBroadcaster() {
	}

	public static void broadcast(final CommandSourceStack source, final AABB box) {
		final SelectorBoxPayload payload = SelectorBoxPayload.of(source.getLevel().dimension().identifier(), box);
		for (final ServerPlayer player : PlayerLookup.level(source.getLevel())) {
			// Players whose client did not declare this payload type are skipped rather than sent
			// a packet they cannot decode.
			if (ServerPlayNetworking.canSend(player, SelectorBoxPayload.TYPE)) {
				ServerPlayNetworking.send(player, payload);
			}
		}
	}
}
