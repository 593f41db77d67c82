package app.util.idle;

public final class IdleDispatcher {
	public static final IdleDispatcher INSTANCE = new IdleDispatcher();
	/**
	 * One process-wide queue that every dispatcher call goes through.
	 */
	public static final IdleQueue globalQueue = new IdleQueue("GLOBAL");

	private IdleDispatcher() {
	}

	public final void flushWhenNotIdle() {
		IdleQueue idleQueue = globalQueue;
		if (!idleQueue.isIdleNow()) {
			idleQueue.decrement();
		}
	}

	public final void flushNow() {
		globalQueue.increment();
	}
}
