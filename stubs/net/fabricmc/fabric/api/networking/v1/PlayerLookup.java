// Host stand-in, not served here.
package net.fabricmc.fabric.api.networking.v1;

import java.util.List;
import net.minecraft.server.level.*;

public class PlayerLookup {
	public static List<ServerPlayer> level(ServerLevel level) {
		return level.players();
	}
}
