// Host stand-in, not served here.
package net.minecraft.network;

import io.netty.buffer.*;
import java.nio.charset.StandardCharsets;
import net.minecraft.resources.Identifier;

public class FriendlyByteBuf extends WrappedByteBuf {
	public FriendlyByteBuf(ByteBuf source) {
		super(source);
	}

	public Identifier readIdentifier() {
		String[] parts = readCharSequence(readInt(), StandardCharsets.UTF_8).toString().split(":", 2);
		return Identifier.fromNamespaceAndPath(parts[0], parts[1]);
	}

	/**
	 * Prefixes an int length, where Minecraft writes a VarInt-prefixed string.
	 */
	public void writeIdentifier(Identifier identifier) {
		byte[] bytes = (identifier.namespace() + ":" + identifier.path()).getBytes(StandardCharsets.UTF_8);
		writeInt(bytes.length).writeBytes(bytes);
	}
}
