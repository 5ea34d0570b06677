/*
 * Adds delta-volume visualization to entity selectors. A selector flagged by the parser mixin as
 * having dx/dy/dz arguments broadcasts its box when findEntities or findPlayers runs, right after
 * the permission check. The stored box is shifted to the resolved origin and sent to players in
 * the source's level. The two accessors expose the selector's private position function and box
 * for that step.
 */
package dev.selectorbox.mixin;

import dev.selectorbox.access.DeltaSelectorAccess;
import dev.selectorbox.server.SelectorBoxBroadcaster;

import java.util.List;
import java.util.function.Function;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.selector.EntitySelector;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import org.jspecify.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.gen.Accessor;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(EntitySelector.class)
public abstract class EntitySelectorMixin implements DeltaSelectorAccess {
	/**
	 * Defaults to false, so a selector broadcasts only after the parser mixin has set this flag.
	 */
	@Unique
	private boolean selectorbox$hasDelta;

	@Accessor("position")
	protected abstract Function<Vec3, Vec3> selectorbox$getPosition();

	@Accessor("aabb")
	protected abstract @Nullable AABB selectorbox$getAabb();

	@Override
	public boolean selectorbox$hasDelta() {
		return this.selectorbox$hasDelta;
	}

	@Override
	public void selectorbox$setHasDelta(final boolean hasDelta) {
		this.selectorbox$hasDelta = hasDelta;
	}

	/**
	 * Runs once the permission check has returned, so the broadcast follows that check.
	 */
	@Inject(method = "findEntities", at = @At(value = "INVOKE", target = "Lnet/minecraft/commands/arguments/selector/EntitySelector;checkPermissions(Lnet/minecraft/commands/CommandSourceStack;)V", shift = At.Shift.AFTER))
	private void selectorbox$visualizeEntitySelector(final CommandSourceStack source, final CallbackInfoReturnable<List<? extends Entity>> cir) {
		// On the entity path the selector must also report includesEntities; the player path has
		// only the delta check.
		if (this.selectorbox$hasDelta && ((EntitySelector) (Object) this).includesEntities()) {
			this.selectorbox$broadcast(source);
		}
	}

	@Inject(method = "findPlayers", at = @At(value = "INVOKE", target = "Lnet/minecraft/commands/arguments/selector/EntitySelector;checkPermissions(Lnet/minecraft/commands/CommandSourceStack;)V", shift = At.Shift.AFTER))
	private void selectorbox$visualizePlayerSelector(final CommandSourceStack source, final CallbackInfoReturnable<List<ServerPlayer>> cir) {
		if (this.selectorbox$hasDelta) {
			this.selectorbox$broadcast(source);
		}
	}

	@Unique
	private void selectorbox$broadcast(final CommandSourceStack source) {
		// A selector without a stored box sends nothing.
		final AABB aabb = this.selectorbox$getAabb();
		if (aabb == null) {
			return;
		}
		// The box is stored relative to the origin, which position derives from the source
		// position; move shifts it there. E.g. box (0,0,0)-(5,1,5) with origin (10,64,10) becomes
		// (10,64,10)-(15,65,15).
		final Vec3 origin = this.selectorbox$getPosition().apply(source.getPosition());
		SelectorBoxBroadcaster.broadcast(source, aabb.move(origin));
	}
}
