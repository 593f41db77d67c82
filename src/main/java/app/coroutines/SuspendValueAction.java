package app.coroutines;

import ui.g_2;

public interface SuspendValueAction extends SuspendAction {
	@Override
	Object invoke(Object p1, g_2 p2);

	/**
	 * Implementers must supply update as well as invoke.
	 */
	void update(Object p1, g_2 p2, Object p3);
}
