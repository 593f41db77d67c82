/*
 * Combines the remote MobileApi, the app.repository efficiency-label repository and the cache from
 * CategoryTopItemLocalDataSourceProvider into a TopItemRepository built by DataModule.
 */
package app.di2;

import app.repository.CategoryTopItemCache;
import app.repository.EfficiencyLabelRepository;
import app.repository.TopItemRepository;
import de.mellatec.android.mobileapi.MobileApi;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

/**
 * {@link DataModule} method.
 */
public abstract class CategoryTopItemRepositoryProvider implements Factory<TopItemRepository> {
    /**
     * Each call passes all three arguments through unchanged and stores nothing; a null result
     * from the module throws NullPointerException.
     */
    public static TopItemRepository provideCategoryTopItemRepository(
            MobileApi api,
            EfficiencyLabelRepository efficiencyLabelRepository,
            CategoryTopItemCache categoryTopItemLocalDataSource) {
        // The efficiency-label repository comes before the CategoryTopItemCache, matching
        // provideCategoryTopItemRepository.
        return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.provideCategoryTopItemRepository(api, efficiencyLabelRepository, categoryTopItemLocalDataSource)
        );
    }
}
