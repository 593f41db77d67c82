/*
 * Builds the NotedEntityRepository by passing the api, a note source, a note-list source and an
 * efficiency-label source to DataModule, then null-checks the result.
 */
package app.di2;

import app.notes.NoteListRepository;
import app.notes.NoteRepository;
import app.notes.NotedEntityRepository;
import app.notes.EfficiencyLabelRepository;
import de.mellatec.android.mobileapi.MobileApi;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

/**
 * {@link DataModule} method.
 */
public abstract class NotedEntityRepositoryProvider implements Factory<NotedEntityRepository> {
    /**
     * EfficiencyLabelRepository here is the app.notes class, not the app.repository class that
     * EfficiencyLabelRepositoryProvider returns.
     */
    public static NotedEntityRepository provideNotedEntityRepository(
            MobileApi api,
            NoteRepository noteRemoteDataSource,
            NoteListRepository noteListRepository,
            EfficiencyLabelRepository efficiencyLabelRepository) {
        return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.provideNotedEntityRepository(api, noteRemoteDataSource, noteListRepository, efficiencyLabelRepository)
        );
    }
}
