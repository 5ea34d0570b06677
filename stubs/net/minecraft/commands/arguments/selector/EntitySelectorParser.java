// Host stand-in, not served here.
package net.minecraft.commands.arguments.selector;

import java.util.regex.*;
import net.minecraft.world.phys.AABB;

public class EntitySelectorParser {
	private final String input;

	public EntitySelectorParser(String input) {
		this.input = input;
	}

	private Double delta(String name) {
		Matcher matcher = Pattern.compile("[\\[,]\\s*" + name + "=([^,\\]]+)").matcher(input);
		return matcher.find() ? Double.valueOf(matcher.group(1)) : null;
	}

	public Double getDeltaX() {
		return delta("dx");
	}

	public Double getDeltaY() {
		return delta("dy");
	}

	public Double getDeltaZ() {
		return delta("dz");
	}

	public EntitySelector getSelector() {
		Double x = getDeltaX();
		Double y = getDeltaY();
		Double z = getDeltaZ();
		EntitySelector selector = new EntitySelector();
		selector.includesEntities = input.matches("@[es].*");
		if (x != null || y != null || z != null) {
			// Spans from 0 to each delta, whereas Minecraft adds 1 to every maximum coordinate.
			selector.aabb = new AABB(0, 0, 0, x == null ? 0 : x, y == null ? 0 : y, z == null ? 0 : z);
		}
		return selector;
	}
}
