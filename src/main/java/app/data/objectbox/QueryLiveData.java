package app.data.objectbox;

import androidx.lifecycle.e0_2;

import io.objectbox.query.Query;

import xh.a_2;
import xh.d_2;

public class QueryLiveData extends e0_2 {
	private d_2 subscription;
	private final a_2 observer;
	private final Query query;

	public QueryLiveData(Query query) {
		this.observer = value -> n(value);
		this.query = query;
	}

	@Override
	protected void l() {
		// Subscribes only once, and a repeated activation keeps the existing subscription.
		if (subscription == null) {
			subscription = query.F0().a(observer);
		}
	}

	@Override
	protected void m() {
		// Cancelled and cleared only when h() is false, so that l() can subscribe again later.
		if (!h()) {
			subscription.cancel();
			subscription = null;
		}
	}
}
