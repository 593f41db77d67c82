/*
 * Feeds an ObjectBox query's result lists into LiveData. While the LiveData is active, a
 * subscription passes each list to postValue. Once no observers remain, that subscription is
 * cancelled. The subscription field is the state that onActive and onInactive share.
 */
package app.data.objectbox;

import androidx.lifecycle.LiveData;

import io.objectbox.query.Query;

import io.objectbox.reactive.DataObserver;
import io.objectbox.reactive.DataSubscription;

import java.util.List;

public class QueryLiveData<T> extends LiveData<List<T>> {
	private DataSubscription subscription;
	private final DataObserver<List<T>> observer;
	private final Query<T> query;

	public QueryLiveData(Query<T> query) {
		this.observer = value -> postValue(value);
		this.query = query;
	}

	@Override
	protected void onActive() {
		// The null check keeps repeated activations from opening a second subscription.
		if (subscription == null) {
			subscription = query.subscribe().observer(observer);
		}
	}

	@Override
	protected void onInactive() {
		// Cancelled and cleared only when hasObservers() is false, so that onActive() can subscribe again later.
		if (!hasObservers()) {
			subscription.cancel();
			subscription = null;
		}
	}
}
