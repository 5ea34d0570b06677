// Host stand-in, not served here.
package net.fabricmc.fabric.api.client.event.lifecycle.v1;

import java.util.function.Consumer;
import net.fabricmc.fabric.api.event.Event;
import net.minecraft.client.Minecraft;

/**
 * Consumer replaces Fabric's ClientStopping callback.
 */
public class ClientLifecycleEvents {
	public static final Event<Consumer<Minecraft>> CLIENT_STOPPING = new Event<>();
}
