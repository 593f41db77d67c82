/*
 * Holds two a3_2 values, each built once by h0_2.h with a supplier returning null, and exposes
 * them through getters.
 */
package app.locals;

import i1.a3_2;
import i1.h0_2;

public abstract class CompositionLocals {
	private static final a3_2 contextLocal = h0_2.h(null, () -> null, 1, null);
	private static final a3_2 scopeLocal = h0_2.h(null, () -> null, 1, null);

	public static final a3_2 getContextLocal() {
		return contextLocal;
	}

	public static final a3_2 getScopeLocal() {
		return scopeLocal;
	}
}
