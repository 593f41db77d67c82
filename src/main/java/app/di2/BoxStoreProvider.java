package app.di2;

import android.content.Context;

import io.objectbox.BoxStore;
import le.c_2;
import le.d_2;

/**
 * {@link ServiceModule} method.
 */
public abstract class BoxStoreProvider implements d_2 {
    /**
     * BoxStoreHolderProvider also returns BoxStore, so the type alone does not identify this
     * store.
     */
    public static BoxStore provideBoxStore(Context context) {
        return (BoxStore) c_2.c(ServiceModule.INSTANCE.provideBoxStore(context));
    }
}
