/*
 * A j_2 that also decides, per FilterRequest, whether to intercept and whether to retry.
 */
package app.net.filter;

import v2.j_2;

public interface RequestFilter extends j_2 {
	boolean shouldIntercept(FilterRequest p1);

	boolean shouldRetry(FilterRequest p1);
}
