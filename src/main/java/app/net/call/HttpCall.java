/*
 * Contract for a call implementation: creating connections and exchanges, building responses,
 * reading content length, tracking requests, and prepare, reset and cancel.
 */
package app.net.call;

import kj.b0_2;
import kj.d0_2;

import zj.a1_2;
import zj.y0_2;

public interface HttpCall {
	d0_2.a_2 createConnection(boolean p1);

	a1_2 buildResponse(d0_2 p1);

	long contentLength(d0_2 p1);

	void cancel();

	pj.f_2 getConnection();

	void prepare();

	void reset();

	y0_2 openExchange(b0_2 p1, long p2);

	void trackRequest(b0_2 p1);
}
