// Host stand-in, not served here.
package net.fabricmc.fabric.api.networking.v1;

import java.util.*;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

public class PayloadTypeRegistry {
	public static final Map<CustomPacketPayload.Type<?>, StreamCodec> CLIENTBOUND_PLAY = new HashMap<>();

	public static PayloadTypeRegistry clientboundPlay() {
		return new PayloadTypeRegistry();
	}

	/**
	 * Overwrites a duplicate type; Fabric throws IllegalArgumentException for one.
	 */
	public <T extends CustomPacketPayload> void register(CustomPacketPayload.Type<T> type, StreamCodec<? super FriendlyByteBuf, T> codec) {
		CLIENTBOUND_PLAY.put(type, codec);
	}
}
