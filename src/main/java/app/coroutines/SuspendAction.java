package app.coroutines;

import ui.g_2;

public interface SuspendAction {
	/**
	 * Single abstract method, so a lambda can implement it.
	 */
	Object invoke(Object p1, g_2 p2);
}
