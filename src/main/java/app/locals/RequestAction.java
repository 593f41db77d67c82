/*
 * Callback whose invoke receives a RequestContext and an e_2 value and returns an Object.
 */
package app.locals;

import fi.e_2;

public interface RequestAction {
	Object invoke(RequestContext p1, e_2 p2);
}
