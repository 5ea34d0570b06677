// Host stand-in, not served here.
package net.fabricmc.api;

public interface ClientModInitializer {
	void onInitializeClient();
}
