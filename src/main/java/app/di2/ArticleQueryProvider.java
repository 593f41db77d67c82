package app.di2;

import app.repository.OfferRepository;
import io.objectbox.BoxStore;
import le.c_2;
import le.d_2;

/**
 * {@link DataModule} method.
 */
public abstract class ArticleQueryProvider implements d_2 {
    public static OfferRepository provideArticleQuery(BoxStore boxStore) {
        // Backed by provideOfferLocalDataSource; a result that is not an OfferRepository throws
        // ClassCastException here.
        return (OfferRepository) c_2.c(DataModule.INSTANCE.provideOfferLocalDataSource(boxStore));
    }
}
