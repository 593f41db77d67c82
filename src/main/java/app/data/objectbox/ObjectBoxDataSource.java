package app.data.objectbox;

import io.objectbox.query.Query;

import androidx.paging.DataSource;
import androidx.paging.PositionalDataSource;

import io.objectbox.reactive.DataObserver;

import java.util.Collections;
import java.util.List;

public class ObjectBoxDataSource<T> extends PositionalDataSource<T> {
	private final Query<T> query;
	private final DataObserver<List<T>> listener;

	public ObjectBoxDataSource(Query<T> query) {
		this.query = query;
		// Kept in a field so that it lives as long as this source. Any query change calls invalidate().
		DataObserver<List<T>> listenerRef = data -> invalidate();
		this.listener = listenerRef;
		query.subscribe().onlyChanges().weak().observer(listenerRef);
	}

	private List<T> queryRange(int offset, int limit) {
		return query.find(offset, limit);
	}

	@Override
	public void loadInitial(LoadInitialParams params, LoadInitialCallback<T> callback) {
		int totalCount = (int) query.count();
		// An empty result reports zero items at position 0 without running a range query.
		if (totalCount == 0) {
			callback.onResult(Collections.emptyList(), 0, 0);
		} else {
			int position = computeInitialLoadPosition(params, totalCount);
			int loadSize = computeInitialLoadSize(params, position, totalCount);
			List<T> items = queryRange(position, loadSize);
			// A short page means the data changed between count and fetch, so invalidate() is called
			// instead of delivering it.
			if (items.size() == loadSize) {
				callback.onResult(items, position, totalCount);
			} else {
				invalidate();
			}
		}
	}

	@Override
	public void loadRange(LoadRangeParams params, LoadRangeCallback<T> callback) {
		// The start and size from params are passed to the query unchanged.
		callback.onResult(queryRange(params.startPosition, params.loadSize));
	}

	public static class ObjectBoxDataSourceFactory<T> extends DataSource.Factory<Integer, T> {
		private final Query<T> query;

		public ObjectBoxDataSourceFactory(Query<T> query) {
			this.query = query;
		}

		@Override
		public DataSource<Integer, T> create() {
			return new ObjectBoxDataSource<>(query);
		}
	}
}
