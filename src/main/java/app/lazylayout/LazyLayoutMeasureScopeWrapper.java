/*
 * Measure scope handed to a LazyLayoutMeasurer for one pass. It adds subcompose by item index on
 * top of a SubcomposeMeasureScope and forwards every other method to that scope. The item provider
 * is fetched once at construction, so one wrapper keeps seeing the provider as it was then.
 * Subcompose results stay cached per index for the wrapper's lifetime, which in LazyLayout is one
 * measure call.
 */
package app.lazylayout;

import androidx.collection.f0_2;
import androidx.collection.o_2;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.layout.SubcomposeMeasureScope;
import androidx.compose.ui.layout.l_2;
import androidx.compose.ui.unit.LayoutDirection;

import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LazyLayoutMeasureScopeWrapper implements LazyLayoutMeasureScope, l_2 {
    private final LazyLayoutItemProviderState itemProviderState;

    /**
     * Result of invoking the state's provider function once in the constructor.
     */
    private final LazyLayoutItemProvider itemsProvider;

    private final f0_2 indexCache;

    /**
     * Maps an index to its subcomposed list; filled only by subcompose and read before any new
     * subcomposition.
     */
    private final f0_2 placeablesCache;

    private final SubcomposeMeasureScope measureScope;

    public LazyLayoutMeasureScopeWrapper(LazyLayoutItemProviderState itemProviderState, SubcomposeMeasureScope measureScope) {
        this.itemProviderState = itemProviderState;
        this.measureScope = measureScope;
        this.itemsProvider = (LazyLayoutItemProvider) itemProviderState.getItemsProvider().invoke();
        this.indexCache = o_2.c();
        this.placeablesCache = o_2.c();
    }

    // Subcomposes the item at this index once and caches the result per index.
    @Override
    public List subcompose(int i) {
        // Any null from the cache counts as a miss; a hit returns the stored list, so calling
        // subcompose(5) twice in one pass subcomposes item 5 once.
        List cached = (List) this.placeablesCache.b(i);
        if (cached != null) {
            return cached;
        }
        // The provider's key for this index is both an argument to getContent and the slot id
        // given to measureScope.subcompose.
        Object key = this.itemsProvider.getKey(i);
        Object contentType = this.itemsProvider.getContentType(i);
        Function2 content = this.itemProviderState.getContent(i, key, contentType);
        List listInvoke = this.measureScope.subcompose(key, content);
        this.placeablesCache.r(i, listInvoke);
        return listInvoke;
    }

    /**
     * Each method from here down passes its arguments straight to measureScope and returns its
     * result unchanged.
     */
    @Override
    public long B0(float f) {
        return this.measureScope.B0(f);
    }

    @Override
    public long F1(long j) {
        return this.measureScope.F1(j);
    }

    @Override
    public float H0(int i) {
        return this.measureScope.H0(i);
    }

    @Override
    public float I1(long j) {
        return this.measureScope.I1(j);
    }

    @Override
    public float K0(float f) {
        return this.measureScope.K0(f);
    }

    @Override
    public float V0() {
        return this.measureScope.V0();
    }

    @Override
    public long Z(float f) {
        return this.measureScope.Z(f);
    }

    @Override
    public long a0(long j) {
        return this.measureScope.a0(j);
    }

    @Override
    public boolean a1() {
        return this.measureScope.a1();
    }

    @Override
    public float d1(float f) {
        return this.measureScope.d1(f);
    }

    @Override
    public MeasureResult f1(int i, int i2, Map map, Function1 function1, Function1 function12) {
        return this.measureScope.f1(i, i2, map, function1, function12);
    }

    @Override
    public float getDensity() {
        return this.measureScope.getDensity();
    }

    @Override
    public LayoutDirection getLayoutDirection() {
        return this.measureScope.getLayoutDirection();
    }

    @Override
    public float i0(long j) {
        return this.measureScope.i0(j);
    }

    @Override
    public int m1(long j) {
        return this.measureScope.m1(j);
    }

    @Override
    public MeasureResult n1(int i, int i2, Map map, Function1 function1) {
        return this.measureScope.n1(i, i2, map, function1);
    }

    @Override
    public int u1(float f) {
        return this.measureScope.u1(f);
    }
}
