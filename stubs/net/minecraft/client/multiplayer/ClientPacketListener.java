// Host stand-in, not served here.
package net.minecraft.client.multiplayer;

public class ClientPacketListener {
}
