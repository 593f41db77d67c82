/*
 * Supplies a BoxStore from a Context through ServiceModule.provideUserBoxStore, a different module
 * method from the one BoxStoreProvider uses.
 */
package app.di2;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.objectbox.BoxStore;

/**
 * {@link ServiceModule} method.
 */
public abstract class UserBoxStoreProvider implements Factory<BoxStore> {
    public static BoxStore provideUserBoxStore(Context context) {
        return Preconditions.checkNotNullFromProvides(
                ServiceModule.INSTANCE.provideUserBoxStore(context));
    }
}
