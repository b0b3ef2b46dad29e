/*
 * A Provider that builds one of two objects, chosen by id: 0 gives an EpisodePresenter and 1 gives
 * a StoriesRepositoryImpl. Each get pulls a value from all twelve held providers in order and
 * casts each value to the matching constructor parameter. The providers must therefore be passed
 * in the positions that the chosen id's constructor expects.
 */
package app.episode.navigation;

import app.concurrency.DispatchingExecutor;
import app.di.factory.EpisodeProgressUseCase;
import app.di.factory.MarkStoryTimestampUseCase;
import app.di.factory.MarkStoryViewedUseCase;
import app.di.factory.ProgressUseCase;
import app.di.factory.SaveEpisodeProgressUseCase;
import app.di.factory.SetContentItemUseCase;
import app.di.factory.StoryLookupUseCase;
import app.di2.StoriesApiHolder;
import app.di2.StoriesRepository;
import app.mapper2.AssetDetailsMapper;
import app.mapper2.AssetDomainMapper;
import app.mapper2.ChatItemUiMapper;
import app.mapper2.ContentMapper;
import app.mapper2.EpisodeDetailsMapper;
import app.mapper2.FeedbackMapper;
import app.mapper2.HomeSectionMapper;
import app.mapper2.ItemDetailsMapper;
import app.mapper2.LabelMapper;
import app.mapper2.SeasonDetailsMapper;
import app.mapper2.SubItemSelectionMapper;
import app.mapper2.UserMapper;
import app.repository.StoriesRepositoryImpl;
import app.time.TimeProvider;
import app.tracking.Analytics;
import domain.SettingsRepository;

import javax.inject.Provider;

/**
 * The root component's twelve-provider switching factory: 0 the episode navigator (seven use cases,
 * settings, time, analytics and the notes / sequence item mappers), 1 the stories repository (local
 * and remote data sources and ten mappers).
 */
public final class EpisodeFactory implements Provider {
    /**
     * Indexed 0 to 11 by constructor parameter; what a slot holds depends on id, for example slot
     * 0 is a use case for id 0 but a data source for id 1.
     */
    private final Provider[] providers;
    public final int id;

    public EpisodeFactory(Provider p0, Provider p1, Provider p2, Provider p3, Provider p4, Provider p5, Provider p6,
                          Provider p7, Provider p8, Provider p9, Provider p10, Provider p11, int id) {
        this.providers = new Provider[]{p0, p1, p2, p3, p4, p5, p6, p7, p8, p9, p10, p11};
        this.id = id;
    }

    /**
     * Calls the provider's get on every use, so whether a value is new or shared is decided by
     * that provider.
     */
    private Object arg(int index) {
        return providers[index].get();
    }

    @Override
    public final Object get() {
        switch (this.id) {
            case 0:
                // A provider of the wrong type in any slot fails here with ClassCastException at
                // get time, not when the factory is constructed.
                return new EpisodePresenter((StoryLookupUseCase) arg(0), (MarkStoryTimestampUseCase) arg(1),
                        (SaveEpisodeProgressUseCase) arg(2), (EpisodeProgressUseCase) arg(3), (ProgressUseCase) arg(4),
                        (SetContentItemUseCase) arg(5), (MarkStoryViewedUseCase) arg(6), (SettingsRepository) arg(7),
                        (TimeProvider) arg(8), (Analytics) arg(9), (SubItemSelectionMapper) arg(10), (ChatItemUiMapper) arg(11));
            case 1:
                return new StoriesRepositoryImpl((StoriesRepository) arg(0), (StoriesApiHolder) arg(1), (UserMapper) arg(2),
                        (HomeSectionMapper) arg(3), (AssetDetailsMapper) arg(4), (ContentMapper) arg(5), (FeedbackMapper) arg(6),
                        (SeasonDetailsMapper) arg(7), (EpisodeDetailsMapper) arg(8), (ItemDetailsMapper) arg(9),
                        (LabelMapper) arg(10), (AssetDomainMapper) arg(11));
            // Any id other than 0 or 1 fails only when get is called; id 2, for example, throws
            // AssertionError(2).
            default:
                throw new AssertionError(this.id);
        }
    }
}
