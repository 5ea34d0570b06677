package dev.selectorbox.access;

/**
 * Remembers whether the parsed entity selector used the relative dx/dy/dz volume form.
 */
public interface DeltaSelectorAccess {
	boolean selectorbox$hasDelta();

	/**
	 * The parser mixin only ever sets this to true; nothing clears it.
	 */
	void selectorbox$setHasDelta(boolean hasDelta);
}
