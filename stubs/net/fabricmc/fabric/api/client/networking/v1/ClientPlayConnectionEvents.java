// Host stand-in, not served here.
package net.fabricmc.fabric.api.client.networking.v1;

import java.util.function.BiConsumer;
import net.fabricmc.fabric.api.event.Event;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientPacketListener;

/**
 * BiConsumer replaces Fabric's Disconnect callback interface.
 */
public class ClientPlayConnectionEvents {
	public static final Event<BiConsumer<ClientPacketListener, Minecraft>> DISCONNECT = new Event<>();
}
