package app.util.idle;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * A named counter of pending work, idle at zero (as Espresso's CountingIdlingResource).
 */
public final class IdleQueue {
	private final String name;
	private final AtomicInteger counter = new AtomicInteger();

	public IdleQueue(String name) {
		this.name = name;
	}

	public boolean isIdleNow() {
		return counter.get() == 0;
	}

	public void increment() {
		counter.incrementAndGet();
	}

	public void decrement() {
		if (counter.decrementAndGet() < 0) {
			throw new IllegalStateException("Counter has been corrupted: " + name);
		}
	}
}
