package app.di2;

import app.repository.CategoryTopItemCache;
import app.repository.EfficiencyLabelRepository;
import app.repository.TopItemRepository;
import de.mellatec.android.mobileapi.MobileApi;
import le.c_2;
import le.d_2;

/**
 * {@link DataModule} method.
 */
public abstract class WishlistServiceProvider implements d_2 {
    public static TopItemRepository provideWishlistService(
            MobileApi api,
            EfficiencyLabelRepository efficiencyLabelRepository,
            CategoryTopItemCache categoryTopItemLocalDataSource) {
        // The efficiency-label repository comes before the CategoryTopItemCache, matching
        // provideCategoryTopItemRepository. The result is cast to TopItemRepository.
        return (TopItemRepository) c_2.c(DataModule.INSTANCE.provideCategoryTopItemRepository(api, efficiencyLabelRepository, categoryTopItemLocalDataSource)
        );
    }
}
