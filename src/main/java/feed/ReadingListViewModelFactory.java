/*
 * Creates a ReadingListViewModel on each get call from eight stored providers. get passes them in
 * the view model's parameter order, which differs from the order they are stored in, and places a
 * freshly made ItemMapper fifth.
 */
package feed;

import app.di.factory.GetEpisodeUseCase;
import app.di.factory.LoadStoryByIdUseCase;
import app.di.factory.LoadStoryUseCase;
import app.di.factory.StoryDeleteUseCase;
import app.di.factory.StoryListUseCase;
import app.di.factory.UpdateUserUseCase;
import app.episode.EpisodeViewModel;
import app.feed.viewmodel.ReadingListViewModel;
import app.mapper3.ItemMapper;
import connectivity.ConnectivityProvider;

/**
 * Builds a new reading-list view model from its eight providers; its story-model mapper takes
 * nothing, so a new one is made with it.
 */
public final class ReadingListViewModelFactory implements dj.a_2<ReadingListViewModel> {
    private final dj.a_2 updateUser, subscribeReadingList, storyNavigator, connectivity, addToReadingList, loadStory,
            getEpisode, removeFromReadingList;

    public ReadingListViewModelFactory(dj.a_2 updateUser, dj.a_2 subscribeReadingList, dj.a_2 storyNavigator,
            dj.a_2 connectivity, dj.a_2 addToReadingList, dj.a_2 loadStory, dj.a_2 getEpisode,
            dj.a_2 removeFromReadingList) {
        // Providers are stored as given; a null one only fails when get calls it.
        this.updateUser = updateUser;
        this.subscribeReadingList = subscribeReadingList;
        this.storyNavigator = storyNavigator;
        this.connectivity = connectivity;
        this.addToReadingList = addToReadingList;
        this.loadStory = loadStory;
        this.getEpisode = getEpisode;
        this.removeFromReadingList = removeFromReadingList;
    }

    @Override
    public ReadingListViewModel get() {
        // Each field's value is cast to the type of the parameter it fills, for example
        // removeFromReadingList's to StoryListUseCase; a provider of another type fails here with
        // a ClassCastException rather than at construction.
        return new ReadingListViewModel((UpdateUserUseCase) updateUser.get(), (LoadStoryByIdUseCase) subscribeReadingList.get(),
                (EpisodeViewModel) storyNavigator.get(), (ConnectivityProvider) connectivity.get(), new ItemMapper(),
                (StoryDeleteUseCase) addToReadingList.get(), (LoadStoryUseCase) loadStory.get(),
                (GetEpisodeUseCase) getEpisode.get(), (StoryListUseCase) removeFromReadingList.get());
    }
}
