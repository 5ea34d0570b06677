// Host stand-in, not served here.
package net.fabricmc.fabric.api.client.rendering.v1.level;

public record LevelRenderContext() {
}
