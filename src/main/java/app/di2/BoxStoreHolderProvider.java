package app.di2;

import android.content.Context;

import io.objectbox.BoxStore;
import le.c_2;
import le.d_2;

/**
 * {@link ServiceModule} method.
 */
public abstract class BoxStoreHolderProvider implements d_2 {
    public static BoxStore provideBoxStoreHolder(Context context) {
        // Uses provideUserBoxStore, a separate method from the provideBoxStore that
        // BoxStoreProvider calls.
        return (BoxStore) c_2.c(ServiceModule.INSTANCE.provideUserBoxStore(context));
    }
}
