/*
 * Keeps fourteen providers in an array and, on each get(), asks every one for a value and passes
 * the cast results in order to a new StoryDetailsViewModel. The array order is the only link
 * between a constructor argument and its parameter slot. Inserting or moving a provider in the
 * constructor must therefore be mirrored in the indices used by get().
 */
package story;

import app.di.factory.GetEpisodeUseCase;
import app.di.factory.InvalidateStoryUseCase;
import app.di.factory.LoadEpisodeUseCase;
import app.di.factory.LoadStoryDetailsUseCase;
import app.di.factory.LoadStoryScaleUseCase;
import app.di.factory.PrepareEpisodeUseCase;
import app.di.factory.SaveEpisodeProgressUseCase;
import app.di.factory.SetStoryPreviewUseCase;
import app.di.factory.StoryDeleteUseCase;
import app.di.factory.UpdateUserUseCase;
import app.episode.EpisodeViewModel;
import app.image.ImageScaleResolver;
import app.image.ResourceManager;
import app.story3.StoryDetailsViewModel;
import app.tracking.Analytics;

/**
 * Builds a new story-details view model from its fourteen providers, in its parameter order.
 */
public final class StoryDetailsViewModelFactory implements dj.a_2<StoryDetailsViewModel> {
    /**
     * Indexed 0 to 13; the array is set once and only read afterwards.
     */
    private final dj.a_2[] providers;

    public StoryDetailsViewModelFactory(dj.a_2 updateUser, dj.a_2 subscribeStory, dj.a_2 updateProgress,
            dj.a_2 updatePreview, dj.a_2 getEpisode, dj.a_2 fetchStory, dj.a_2 addToReadingList, dj.a_2 downloadEpisode,
            dj.a_2 invalidateStory, dj.a_2 startOver, dj.a_2 imageScaleResolver, dj.a_2 resourceManager,
            dj.a_2 storyNavigator, dj.a_2 analytics) {
        // Position decides the type: addToReadingList (6) becomes StoryDeleteUseCase,
        // downloadEpisode (7) becomes LoadEpisodeUseCase, and startOver (9) becomes
        // PrepareEpisodeUseCase.
        this.providers = new dj.a_2[] {updateUser, subscribeStory, updateProgress, updatePreview, getEpisode, fetchStory,
                addToReadingList, downloadEpisode, invalidateStory, startOver, imageScaleResolver, resourceManager,
                storyNavigator, analytics};
    }

    @Override
    public StoryDetailsViewModel get() {
        dj.a_2[] p = providers;
        // A provider of the wrong type throws ClassCastException only at this point, when the view
        // model is built.
        return new StoryDetailsViewModel((UpdateUserUseCase) p[0].get(), (LoadStoryDetailsUseCase) p[1].get(),
                (SaveEpisodeProgressUseCase) p[2].get(), (SetStoryPreviewUseCase) p[3].get(), (GetEpisodeUseCase) p[4].get(),
                (LoadStoryScaleUseCase) p[5].get(), (StoryDeleteUseCase) p[6].get(), (LoadEpisodeUseCase) p[7].get(),
                (InvalidateStoryUseCase) p[8].get(), (PrepareEpisodeUseCase) p[9].get(), (ImageScaleResolver) p[10].get(),
                (ResourceManager) p[11].get(), (EpisodeViewModel) p[12].get(), (Analytics) p[13].get());
    }
}
