/*
 * Packs a selector box and its dimension into a network payload. The of method copies an AABB's
 * six bounds. CODEC pairs write with the private reading constructor, so each payload crosses the
 * wire as an identifier followed by six doubles.
 */
package dev.selectorbox.network;

import dev.selectorbox.SelectorBoxVisualizer;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;
import net.minecraft.world.phys.AABB;

/**
 * Carries one resolved selector volume, tagged with the dimension it was resolved in, to clients.
 */
public record SelectorBoxPayload(
	Identifier dimension,
	double minX,
	double minY,
	double minZ,
	double maxX,
	double maxY,
	double maxZ
) implements CustomPacketPayload {
	public static final CustomPacketPayload.Type<SelectorBoxPayload> TYPE = new CustomPacketPayload.Type<>(SelectorBoxVisualizer.id("selector_box"));
	public static final StreamCodec<FriendlyByteBuf, SelectorBoxPayload> CODEC = StreamCodec.ofMember(SelectorBoxPayload::write, SelectorBoxPayload::new);

	/**
	 * Reads the fields in exactly the order write emits them; swapping any two doubles would give
	 * a different box rather than an error.
	 */
	private SelectorBoxPayload(final FriendlyByteBuf buffer) {
		this(buffer.readIdentifier(), buffer.readDouble(), buffer.readDouble(), buffer.readDouble(), buffer.readDouble(), buffer.readDouble(), buffer.readDouble());
	}

	/**
	 * Copies the six bounds field by field, so the payload keeps no reference to the AABB it came
	 * from.
	 */
	public static SelectorBoxPayload of(final Identifier dimension, final AABB box) {
		return new SelectorBoxPayload(dimension, box.minX, box.minY, box.minZ, box.maxX, box.maxY, box.maxZ);
	}

	private void write(final FriendlyByteBuf buffer) {
		buffer.writeIdentifier(this.dimension);
		buffer.writeDouble(this.minX);
		buffer.writeDouble(this.minY);
		buffer.writeDouble(this.minZ);
		buffer.writeDouble(this.maxX);
		buffer.writeDouble(this.maxY);
		buffer.writeDouble(this.maxZ);
	}

	@Override
	public CustomPacketPayload.Type<SelectorBoxPayload> type() {
		return TYPE;
	}
}
