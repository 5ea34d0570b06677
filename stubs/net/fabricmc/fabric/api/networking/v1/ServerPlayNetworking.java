// Host stand-in, not served here.
package net.fabricmc.fabric.api.networking.v1;

import io.netty.buffer.Unpooled;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;

public class ServerPlayNetworking {
	/**
	 * Ignores the type; Fabric checks the client's registered channels for it.
	 */
	public static boolean canSend(ServerPlayer player, CustomPacketPayload.Type<?> type) {
		return player.clientHasMod;
	}

	public static void send(ServerPlayer player, CustomPacketPayload payload) {
		var codec = PayloadTypeRegistry.CLIENTBOUND_PLAY.get(payload.type());
		var buffer = new FriendlyByteBuf(Unpooled.buffer());
		codec.encoder().accept(payload, buffer);
		var received = (CustomPacketPayload) codec.decoder().apply(buffer);
		player.received.add(received);
		ClientPlayNetworking.RECEIVERS.get(payload.type()).accept(received, new ClientPlayNetworking.Context(Minecraft.getInstance()));
	}
}
