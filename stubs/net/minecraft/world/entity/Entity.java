// Host stand-in, not served here.
package net.minecraft.world.entity;

public class Entity {
}
