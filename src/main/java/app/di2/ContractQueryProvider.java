package app.di2;

import app.repository.TopCategoryRepository2;
import io.objectbox.BoxStore;
import le.c_2;
import le.d_2;

/**
 * {@link DataModule} method.
 */
public abstract class ContractQueryProvider implements d_2 {
    public static TopCategoryRepository2 provideContractQuery(BoxStore boxStore) {
        // Backed by provideTopCategoryLocalDataSource and cast to TopCategoryRepository2, which
        // ServiceQueryProvider takes as input.
        return (TopCategoryRepository2) c_2.c(DataModule.INSTANCE.provideTopCategoryLocalDataSource(boxStore));
    }
}
