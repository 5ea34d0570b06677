// Host stand-in, not served here.
package net.minecraft.client.gui.components.debug;

import java.util.*;
import net.minecraft.resources.Identifier;

public class DebugScreenEntries {
	public static final Identifier ENTITY_HITBOXES = Identifier.fromNamespaceAndPath("minecraft", "entity_hitboxes");
	public final Set<Identifier> enabled = new HashSet<>();

	public boolean isCurrentlyEnabled(Identifier entry) {
		return enabled.contains(entry);
	}
}
