// Host stand-in, not served here: the start.
package net.minecraft.client.main;

import java.util.ArrayList;
import net.fabricmc.loader.Loader;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.debug.DebugScreenEntries;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.selector.EntitySelectorParser;
import net.minecraft.gizmos.Gizmos;
import net.minecraft.server.level.*;
import net.minecraft.world.phys.Vec3;

public class Main {
	/**
	 * Takes a selector and x, y, z, runs one frame and prints the cuboids; Minecraft's Main
	 * launches the game.
	 */
	public static void main(String[] args) throws Exception {
		Loader.start();
		ServerLevel overworld = new ServerLevel(ServerLevel.OVERWORLD, new ArrayList<>());
		new ServerPlayer(overworld, true);
		Minecraft client = Minecraft.getInstance();
		client.level = overworld;
		client.debugEntries.enabled.add(DebugScreenEntries.ENTITY_HITBOXES);
		Vec3 position = new Vec3(Double.parseDouble(args[1]), Double.parseDouble(args[2]), Double.parseDouble(args[3]));
		new EntitySelectorParser(args[0]).getSelector().findEntities(new CommandSourceStack(overworld, position, true));
		client.frame();
		System.out.println(Gizmos.drawn.isEmpty() ? "no cuboid drawn" : "cuboid " + String.join("\ncuboid ", Gizmos.drawn));
	}
}
