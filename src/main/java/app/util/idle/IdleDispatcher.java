/*
 * Wraps one process-wide Espresso CountingIdlingResource named GLOBAL. flushNow increments its
 * counter, and flushWhenNotIdle decrements it only while it is not idle.
 */
package app.util.idle;

import androidx.test.espresso.idling.CountingIdlingResource;

public final class IdleDispatcher {
	public static final IdleDispatcher INSTANCE = new IdleDispatcher();
	public static final CountingIdlingResource globalQueue = new CountingIdlingResource("GLOBAL");

	private IdleDispatcher() {
	}

	public final void flushWhenNotIdle() {
		CountingIdlingResource idleQueue = globalQueue;
		if (!idleQueue.isIdleNow()) {
			idleQueue.decrement();
		}
	}

	public final void flushNow() {
		globalQueue.increment();
	}
}
