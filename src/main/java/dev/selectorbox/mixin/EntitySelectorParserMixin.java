/*
 * After the parser builds a selector, flags it if any of dx, dy or dz was given, so the selector
 * mixin knows to broadcast its box when the selector runs.
 */
package dev.selectorbox.mixin;

import dev.selectorbox.access.DeltaSelectorAccess;

import net.minecraft.commands.arguments.selector.EntitySelector;
import net.minecraft.commands.arguments.selector.EntitySelectorParser;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(EntitySelectorParser.class)
public abstract class EntitySelectorParserMixin {
	@Inject(method = "getSelector", at = @At("RETURN"))
	private void selectorbox$rememberDeltaArguments(final CallbackInfoReturnable<EntitySelector> cir) {
		final EntitySelectorParser parser = (EntitySelectorParser) (Object) this;
		// One delta axis is enough; e.g. @e[dx=5] sets the flag even though dy and dz are absent.
		if (parser.getDeltaX() != null || parser.getDeltaY() != null || parser.getDeltaZ() != null) {
			((DeltaSelectorAccess) cir.getReturnValue()).selectorbox$setHasDelta(true);
		}
	}
}
