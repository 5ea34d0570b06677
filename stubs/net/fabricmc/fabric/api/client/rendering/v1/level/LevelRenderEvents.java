// Host stand-in, not served here.
package net.fabricmc.fabric.api.client.rendering.v1.level;

import java.util.function.Consumer;
import net.fabricmc.fabric.api.event.Event;

/**
 * Event here lacks Fabric's invoker.
 */
public class LevelRenderEvents {
	public static final Event<Consumer<LevelRenderContext>> BEFORE_GIZMOS = new Event<>();
}
