/*
 * Exposes a liveData as a b2_2 state holder, returned as h5_2. The one-value overload seeds it
 * with liveData.e() and delegates to the two-value one. That overload keeps both the holder and an
 * observer-building lambda through composer.h() and composer.O(), and hands the lambda to a1_2.a.
 * The lambda registers a k0_2 observer with the owner and returns an ObserverDisposable that
 * removes it again.
 */
package app.compose.livedata;

import androidx.lifecycle.e0_2;
import androidx.lifecycle.k0_2;
import androidx.lifecycle.y_2;

import i1.a1_2;
import i1.b2_2;
import i1.h5_2;
import i1.m_2;
import i1.u4_2;
import i1.w0_2;
import i1.w_2;
import i1.x0_2;

import ni.l_2;

public abstract class LiveDataAdapter {
	public static final h5_2 observeAsState(e0_2 liveData, m_2 composer, int flags) {
		if (w_2.L()) {
			w_2.U(-2027206144, flags, -1, "androidx.compose.runtime.livedata.observeAsState (LiveDataAdapter.kt:39)");
		}
		// flags & 14 keeps only the bits of mask 0b1110 for the delegated call.
		h5_2 result = observeAsState(liveData, liveData.e(), composer, flags & 14);
		if (w_2.L()) {
			w_2.T();
		}
		return result;
	}

	public static final h5_2 observeAsState(e0_2 liveData, Object initial, m_2 composer, int flags) {
		if (w_2.L()) {
			w_2.U(411178300, flags, -1, "androidx.compose.runtime.livedata.observeAsState (LiveDataAdapter.kt:56)");
		}
		y_2 localOwner = (y_2) composer.u(o5.c_2.c());
		Object stateHolder = composer.h();
		m_2.a_2 empty = m_2.a;
		Object state;
		if (stateHolder == empty.a()) {
			// liveData.i() picks the first value: when true the current liveData.e() is used,
			// otherwise the given initial.
			state = liveData.i() ? liveData.e() : initial;
			stateHolder = u4_2.h(state, null, 2, null);
			composer.O(stateHolder);
		}
		b2_2 stateVar = (b2_2) stateHolder;
		// The non-short-circuit | calls composer.o with both liveData and localOwner every time.
		boolean changed = composer.o(liveData) | composer.o(localOwner);
		Object observer = composer.h();
		// A new lambda is stored when either call returned true or nothing was kept yet; otherwise
		// the kept one is reused.
		if (changed || observer == empty.a()) {
			l_2 performObserve = scope -> observeWithLifecycle(liveData, localOwner, stateVar, (x0_2) scope);
			observer = performObserve;
			composer.O(observer);
		}
		a1_2.a(liveData, localOwner, (l_2) observer, composer, flags & 14);
		if (w_2.L()) {
			w_2.T();
		}
		return stateVar;
	}

	private static final w0_2 observeWithLifecycle(e0_2 liveData, y_2 lifecycleOwner, b2_2 state, x0_2 disposableEffectScope) {
		// Each value delivered here goes through setState into the shared holder.
		k0_2 observer = value -> setState(state, value);
		liveData.j(lifecycleOwner, observer);
		return new ObserverDisposable(liveData, observer);
	}

	private static final void setState(b2_2 result, Object x) {
		result.setValue(x);
	}

	public static final class ObserverDisposable implements w0_2 {
		final e0_2 liveData;
		final k0_2 observer;

		public ObserverDisposable(e0_2 liveData, k0_2 observer) {
			this.liveData = liveData;
			this.observer = observer;
		}

		@Override
		public void dispose() {
			liveData.o(observer);
		}
	}
}
