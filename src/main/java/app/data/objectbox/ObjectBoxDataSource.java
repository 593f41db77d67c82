package app.data.objectbox;

import io.objectbox.query.Query;

import java.util.Collections;
import java.util.List;

import xh.a_2;

import y5.l_2;
import y5.r0_2;

public class ObjectBoxDataSource extends r0_2<Object> {
	private final Query query;
	private final a_2 listener;

	public ObjectBoxDataSource(Query query) {
		this.query = query;
		// Kept in a field so that it lives as long as this source. Any query change calls d().
		a_2 listenerRef = data -> d();
		this.listener = listenerRef;
		query.F0().b().c().a(listenerRef);
	}

	private List queryRange(int offset, int limit) {
		return query.t0(offset, limit);
	}

	@Override
	public void k(r0_2.c_2 params, r0_2.b_2<Object> callback) {
		int totalCount = (int) query.count();
		// An empty result reports zero items at position 0 without running a range query.
		if (totalCount == 0) {
			callback.a(Collections.emptyList(), 0, 0);
		} else {
			int position = r0_2.h(params, totalCount);
			int loadSize = r0_2.i(params, position, totalCount);
			List items = queryRange(position, loadSize);
			// A short page means the data changed between count and fetch, so d() is called
			// instead of delivering it.
			if (items.size() == loadSize) {
				callback.a(items, position, totalCount);
			} else {
				d();
			}
		}
	}

	@Override
	public void n(r0_2.e_2 params, r0_2.d_2<Object> callback) {
		// The start and size from params are passed to the query unchanged.
		callback.a(queryRange(params.a, params.b));
	}

	public static class ObjectBoxDataSourceFactory extends l_2.c_2 {
		private final Query query;

		public ObjectBoxDataSourceFactory(Query query) {
			this.query = query;
		}

		@Override
		public l_2 c() {
			return new ObjectBoxDataSource(query);
		}
	}
}
