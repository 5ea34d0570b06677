// Host stand-in, not served here.
package net.minecraft.commands.arguments.selector;

import java.util.List;
import java.util.function.Function;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.*;

public class EntitySelector {
	boolean includesEntities;
	Function<Vec3, Vec3> position = origin -> origin;
	AABB aabb;

	public boolean includesEntities() {
		return includesEntities;
	}

	/**
	 * Throws IllegalStateException where Minecraft throws a CommandSyntaxException.
	 */
	private void checkPermissions(CommandSourceStack source) {
		if (!source.mayUseSelectors()) {
			throw new IllegalStateException("Selector not allowed");
		}
	}

	public List<? extends Entity> findEntities(CommandSourceStack source) {
		checkPermissions(source);
		// Finds nothing, unlike Minecraft.
		return includesEntities ? List.of() : findPlayers(source);
	}

	public List<ServerPlayer> findPlayers(CommandSourceStack source) {
		checkPermissions(source);
		return List.of();
	}
}
