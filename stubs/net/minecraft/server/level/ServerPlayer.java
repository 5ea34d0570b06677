// Host stand-in, not served here.
package net.minecraft.server.level;

import java.util.*;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.world.entity.Entity;

public class ServerPlayer extends Entity {
	public final boolean clientHasMod;
	public final List<CustomPacketPayload> received = new ArrayList<>();

	public ServerPlayer(ServerLevel level, boolean clientHasMod) {
		this.clientHasMod = clientHasMod;
		// Joins the level on creation, unlike Minecraft's constructor.
		level.players().add(this);
	}
}
