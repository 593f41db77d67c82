/*
 * Assembles the SearchRepository from the MobileApi, the efficiency-label repository and four
 * local search sources (results, hits, filters and filter values) by handing all of them to
 * DataModule.INSTANCE. The class is abstract, so callers use its static method directly.
 */
package app.di2;

import app.repository.EfficiencyLabelRepository;
import app.repository.SearchFilterDataSource;
import app.repository.SearchFilterValueRepository;
import app.repository.SearchHitSource;
import app.repository.SearchRepository;
import app.repository.SearchResultRepository;
import de.mellatec.android.mobileapi.MobileApi;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

/**
 * {@link DataModule} method.
 */
public abstract class SearchRepositoryProvider implements Factory<SearchRepository> {
    /**
     * EfficiencyLabelRepository is the app.repository type here. The four search sources follow in
     * the order provideSearchRepository expects.
     */
    public static SearchRepository provideSearchRepository(
            MobileApi api,
            EfficiencyLabelRepository efficiencyLabelRepository,
            SearchResultRepository searchResultLocalDataSource,
            SearchHitSource searchHitLocalDataSource,
            SearchFilterDataSource searchFilterLocalDataSource,
            SearchFilterValueRepository searchFilterValueLocalDataSource) {
        // All six arguments pass through unchanged; a null SearchRepository from DataModule throws
        // an exception here instead of being returned.
        return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.provideSearchRepository(api, efficiencyLabelRepository, searchResultLocalDataSource, searchHitLocalDataSource, searchFilterLocalDataSource, searchFilterValueLocalDataSource)
        );
    }
}
