/*
 * Creates a FeedViewModel on each get call from sixteen providers kept in one array. The
 * constructor stores them in the order it takes them, which is the order of the view model's
 * parameters, and get reads each slot once and casts its value to that parameter's type.
 */
package feed;

import app.concurrency.DispatchingExecutor;
import app.di.factory.FetchStoriesByScaleUseCase;
import app.di.factory.GetEpisodeUseCase;
import app.di.factory.LoadGroupListUseCase;
import app.di.factory.LoadGroupPagedUseCase;
import app.di.factory.LoadStoryByIdUseCase;
import app.di.factory.LoadStoryUseCase;
import app.di.factory.ObserveStoriesUseCase;
import app.di.factory.StoryDeleteUseCase;
import app.di.factory.UpdateUserUseCase;
import app.episode.EpisodeViewModel;
import app.feed.viewmodel.FeedViewModel;
import app.image.ImageScaleResolver;
import app.mapper3.ViewSectionMapper;
import app.settings2.ContentSettings;
import billing.BillingFlow;
import connectivity.ConnectivityProvider;
import domain.SettingsRepository;

/**
 * Builds a new feed view model from its sixteen providers, in the view model's parameter order.
 */
public final class FeedViewModelFactory implements dj.a_2<FeedViewModel> {
    private final dj.a_2[] providers;

    public FeedViewModelFactory(dj.a_2 fetchFeed, dj.a_2 subscribeFeed, dj.a_2 loadStory, dj.a_2 addToReadingList,
            dj.a_2 getEpisode, dj.a_2 subscribeStoryGroup, dj.a_2 subscribeBannerGroup, dj.a_2 subscribeReadingList,
            dj.a_2 storyNavigator, dj.a_2 imageScaleResolver, dj.a_2 connectivityProvider, dj.a_2 contentSettings,
            dj.a_2 billingFlow, dj.a_2 sectionMapper, dj.a_2 settingsRepository, dj.a_2 updateUserUseCase) {
        // Slot i must hold the provider for the view model's parameter i: index 8, for example, is
        // the one get casts to EpisodeViewModel, so reordering this list without the casts makes
        // get fail with a ClassCastException.
        this.providers = new dj.a_2[] {fetchFeed, subscribeFeed, loadStory, addToReadingList, getEpisode,
                subscribeStoryGroup, subscribeBannerGroup, subscribeReadingList, storyNavigator, imageScaleResolver,
                connectivityProvider, contentSettings, billingFlow, sectionMapper, settingsRepository, updateUserUseCase};
    }

    @Override
    public FeedViewModel get() {
        // Copied to a local only to shorten the sixteen reads below; the array is not changed
        // after construction.
        dj.a_2[] p = providers;
        return new FeedViewModel((FetchStoriesByScaleUseCase) p[0].get(), (ObserveStoriesUseCase) p[1].get(),
                (LoadStoryUseCase) p[2].get(), (StoryDeleteUseCase) p[3].get(), (GetEpisodeUseCase) p[4].get(),
                (LoadGroupPagedUseCase) p[5].get(), (LoadGroupListUseCase) p[6].get(), (LoadStoryByIdUseCase) p[7].get(),
                (EpisodeViewModel) p[8].get(), (ImageScaleResolver) p[9].get(), (ConnectivityProvider) p[10].get(),
                (ContentSettings) p[11].get(), (BillingFlow) p[12].get(), (ViewSectionMapper) p[13].get(),
                (SettingsRepository) p[14].get(), (UpdateUserUseCase) p[15].get());
    }
}
