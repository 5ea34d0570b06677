// Host stand-in, not served here.
package net.fabricmc.fabric.api.client.rendering.v1.level;

import net.minecraft.server.level.ServerLevel;

public record LevelExtractionContext(ServerLevel level) {
}
