// Host stand-in, not served here.
package net.minecraft.resources;

public record ResourceKey<T>(Identifier identifier) {
}
