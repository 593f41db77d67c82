package app.di2;

import app.repository.CategoryLocalDataSource;
import app.repository.CategoryRepository;
import de.mellatec.android.mobileapi.MobileApi;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

/**
 * {@link DataModule} method.
 */
public abstract class CategoryRepositoryProvider implements Factory<CategoryRepository> {
    public static CategoryRepository provideCategoryRepository(MobileApi api, CategoryLocalDataSource categoryLocalDataSource) {
        // Forwards to provideCategoryRepository; AlertManagerProvider takes the resulting
        // CategoryRepository as a dependency.
        return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.provideCategoryRepository(api, categoryLocalDataSource)
        );
    }
}
