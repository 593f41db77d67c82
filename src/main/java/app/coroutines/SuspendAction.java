/*
 * Callback contract: invoke takes one value and a Continuation and returns an Object.
 */
package app.coroutines;

import kotlin.coroutines.Continuation;

public interface SuspendAction {
	Object invoke(Object p1, Continuation p2);
}
