package app.di2;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.objectbox.BoxStore;

/**
 * {@link ServiceModule} method.
 */
public abstract class BoxStoreProvider implements Factory<BoxStore> {
    /**
     * UserBoxStoreProvider also returns BoxStore, so the type alone does not identify this
     * store.
     */
    public static BoxStore provideBoxStore(Context context) {
        return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideBoxStore(context));
    }
}
