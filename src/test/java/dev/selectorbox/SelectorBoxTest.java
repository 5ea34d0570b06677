/*
 * Drives the mod end to end through these classes. send resolves a selector from a source at (x,
 * 64, -5) in the overworld, then runs one client frame and returns how many cuboids were recorded.
 * Loader.start applies the mixins and runs the entrypoints once for the class, and reset runs
 * before every test so boxes and settings do not leak between tests.
 */
package dev.selectorbox;

import static org.junit.jupiter.api.Assertions.*;

import java.util.*;

import net.fabricmc.loader.Loader;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.debug.DebugScreenEntries;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.selector.EntitySelectorParser;
import net.minecraft.gizmos.Gizmos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.*;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.*;

class SelectorBoxTest {
	private final ServerLevel overworld = new ServerLevel(ServerLevel.OVERWORLD, new ArrayList<>());
	private final ServerLevel nether = new ServerLevel(new ResourceKey<>(SelectorBoxVisualizer.id("nether")), new ArrayList<>());
	private final ServerPlayer player = new ServerPlayer(overworld, true);
	private final Minecraft client = Minecraft.getInstance();

	@BeforeAll
	static void load() throws Exception {
		Loader.start();
	}

	@BeforeEach
	void reset() {
		// Disconnecting first clears boxes kept by the previous test, because every test shares
		// the one client instance.
		client.disconnect();
		client.level = overworld;
		client.debugEntries.enabled.add(DebugScreenEntries.ENTITY_HITBOXES);
	}

	private int send(String selector, double x, boolean mayUseSelectors) {
		new EntitySelectorParser(selector).getSelector().findEntities(new CommandSourceStack(overworld, new Vec3(x, 64, -5), mayUseSelectors));
		return frame();
	}

	private int frame() {
		client.frame();
		return Gizmos.drawn.size();
	}

	@Test
	void drawsTheVolumeMovedToTheOrigin() {
		send("@e[dx=3,dy=1,dz=2]", 10, true);
		// The deltas dx=3, dy=1, dz=2 moved to (10, 64, -5) give a maximum corner of (13, 65, -3).
		assertEquals(List.of("(10.0,64.0,-5.0)-(13.0,65.0,-3.0) stroke ffffffff"), Gizmos.drawn);
	}

	@Test
	void disconnectingOrStoppingForgetsTheBoxes() {
		assertEquals(1, send("@e[dx=1]", 0, true));
		client.disconnect();
		assertEquals(0, frame());
		assertEquals(1, send("@e[dx=1]", 0, true));
		client.stop();
		assertEquals(0, frame());
	}

	@Test
	void sendsOnceOnlyForAPermittedDeltaAndOnlyToModdedPlayersOfTheLevel() {
		ServerPlayer vanilla = new ServerPlayer(overworld, false);
		ServerPlayer elsewhere = new ServerPlayer(nether, true);
		send("@e", 0, true);
		assertThrows(IllegalStateException.class, () -> send("@e[dx=1]", 0, false));
		assertThrows(IllegalStateException.class, () -> new EntitySelectorParser("@a[dx=1]").getSelector().findPlayers(new CommandSourceStack(overworld, new Vec3(0, 0, 0), false)));
		send("@a[dy=2]", 0, true);
		// Only @a[dy=2] counts here: the bare @e has no delta, and both calls without permission
		// throw before anything is sent.
		assertEquals(1, player.received.size());
		assertEquals(0, vanilla.received.size() + elsewhere.received.size());
	}

	@Test
	void drawsEachLiveBoxOfTheLevelOnceWhileHitboxesShow() throws InterruptedException {
		client.debugEntries.enabled.clear();
		assertEquals(0, send("@e[dx=1]", 0, true));
		client.debugEntries.enabled.add(DebugScreenEntries.ENTITY_HITBOXES);
		client.level = nether;
		assertEquals(0, frame());
		client.level = overworld;
		Thread.sleep(600);
		assertEquals(1, send("@e[dx=1]", 0, true));
		Thread.sleep(600);
		assertEquals(1, frame());
		// The box is drawn 600 ms after it is sent but not 1100 ms after, so its lifetime falls
		// between the two.
		Thread.sleep(500);
		assertEquals(0, frame());
		// Sending 257 boxes at x = 0 to 256 leaves 256 drawn with x = 1 first, so once 256 boxes
		// are live the oldest one is dropped.
		for (int x = 0; x <= 256; x++) {
			send("@e[dx=1]", x, true);
		}
		assertEquals(256, Gizmos.drawn.size());
		assertEquals("(1.0,64.0,-5.0)-(2.0,64.0,-5.0) stroke ffffffff", Gizmos.drawn.get(0));
	}
}
