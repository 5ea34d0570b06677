/*
 * Registers the clientbound selector box payload type with its codec during common startup, so
 * server and client share one wire form, and builds identifiers under the mod's namespace.
 */
package dev.selectorbox;

import dev.selectorbox.network.SelectorBoxPayload;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.resources.Identifier;

/**
 * Common entrypoint that registers the selector box payload type.
 */
public final class SelectorBoxVisualizer implements ModInitializer {
	public static final String MOD_ID = "selectorbox";

	@Override
	public void onInitialize() {
		PayloadTypeRegistry.clientboundPlay().register(SelectorBoxPayload.TYPE, SelectorBoxPayload.CODEC);
	}

	public static Identifier id(final String path) {
		return Identifier.fromNamespaceAndPath(MOD_ID, path);
	}
}
