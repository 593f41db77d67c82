/*
 * Adds update, taking two values and a Continuation, to the SuspendAction callback.
 */
package app.coroutines;

import kotlin.coroutines.Continuation;

public interface SuspendValueAction extends SuspendAction {
	@Override
	Object invoke(Object p1, Continuation p2);

	void update(Object p1, Continuation p2, Object p3);
}
