package app.di2;

import app.repository.TopDealsLocalDataSource;
import io.objectbox.BoxStore;
import le.c_2;
import le.d_2;

/**
 * {@link DataModule} method.
 */
public abstract class ReservationQueryProvider implements d_2 {
    public static TopDealsLocalDataSource provideReservationQuery(BoxStore boxStore) {
        // Forwards to provideTopDealsLocalDataSource; OrderItemQueryProvider takes the resulting
        // TopDealsLocalDataSource as input.
        return (TopDealsLocalDataSource) c_2.c(DataModule.INSTANCE.provideTopDealsLocalDataSource(boxStore));
    }
}
