package app.di2;

import app.repository.CategoryLocalDataSource;
import io.objectbox.BoxStore;
import le.c_2;
import le.d_2;

/**
 * {@link DataModule} method.
 */
public abstract class CartQueryProvider implements d_2 {
    public static CategoryLocalDataSource provideCartQuery(BoxStore boxStore) {
        // Backed by provideCategoryLocalDataSource; CheckoutQueryProvider takes this type as its
        // second argument.
        return (CategoryLocalDataSource) c_2.c(DataModule.INSTANCE.provideCategoryLocalDataSource(boxStore));
    }
}
