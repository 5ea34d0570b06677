// Host stand-in, not served here.
package net.fabricmc.api;

public interface ModInitializer {
	void onInitialize();
}
