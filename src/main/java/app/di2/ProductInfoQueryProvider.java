package app.di2;

import app.repository.SearchFilterValueRepository;
import io.objectbox.BoxStore;
import le.c_2;
import le.d_2;

/**
 * {@link DataModule} method.
 */
public abstract class ProductInfoQueryProvider implements d_2 {
    public static SearchFilterValueRepository provideProductInfoQuery(BoxStore boxStore) {
        // Backed by provideSearchFilterValueLocalDataSource; the pricing and search-repository
        // providers both take this type.
        return (SearchFilterValueRepository) c_2.c(DataModule.INSTANCE.provideSearchFilterValueLocalDataSource(boxStore));
    }
}
