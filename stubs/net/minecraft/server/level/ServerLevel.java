// Host stand-in, not served here.
package net.minecraft.server.level;

import java.util.List;
import net.minecraft.resources.*;

/**
 * Equality compares components, unlike Minecraft.
 */
public record ServerLevel(ResourceKey<ServerLevel> dimension, List<ServerPlayer> players) {
	public static final ResourceKey<ServerLevel> OVERWORLD = new ResourceKey<>(Identifier.fromNamespaceAndPath("minecraft", "overworld"));
}
