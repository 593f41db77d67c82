package app.di2;

import de.mellatec.android.mobileapi.MobileApi;
import le.c_2;
import le.d_2;

/**
 * {@link ServiceModule} method.
 */
public abstract class MobileApiProvider implements d_2 {
    public static MobileApi provideMobileApi() {
        // Takes no arguments; the MobileApi comes entirely from ServiceModule.provideMobileApi.
        return (MobileApi) c_2.c(ServiceModule.INSTANCE.provideMobileApi());
    }
}
