/*
 * Supplies the MobileApi client from ServiceModule with no inputs. Many providers in this package
 * take it as their first argument.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.mellatec.android.mobileapi.MobileApi;

/**
 * {@link ServiceModule} method.
 */
public abstract class MobileApiProvider implements Factory<MobileApi> {
    public static MobileApi provideMobileApi() {
        return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideMobileApi());
    }
}
