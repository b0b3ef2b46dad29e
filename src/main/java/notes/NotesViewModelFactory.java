/*
 * Holds eleven providers in one array and, on each get(), builds a StoryViewModel when id is 0 and
 * a StoryDetailsViewModel for every other id. Both branches read the same array slots with the
 * same casts, so the arguments line up the same way and only the class differs. A provider of the
 * wrong type throws ClassCastException at get(), not at construction.
 */
package notes;

import app.di.factory.EpisodeReminderUseCase;
import app.di.factory.GetEpisodeUseCase;
import app.di.factory.IncrementLaunchCountUseCase;
import app.di.factory.LoadEpisodeUseCase;
import app.di.factory.NotificationUseCase;
import app.di.factory.UpdateUserUseCase;
import app.episode.EpisodeViewModel;
import app.image.ImageScaleResolver;
import app.story.page.StoryViewModel;
import app.time.TimeProvider;
import app.tracking.Analytics;
import billing.BillingFlow;
import story.details.viewmodel.StoryDetailsViewModel;

/**
 * Builds the notes (0) or the sequence (any other id) view model from the same eleven providers:
 * both are episode view models with one parameter list.
 */
public final class NotesViewModelFactory implements dj.a_2 {
    private final dj.a_2[] providers;
    private final int id;

    public NotesViewModelFactory(dj.a_2 downloadEpisode, dj.a_2 imageScaleResolver, dj.a_2 updateUser,
            dj.a_2 storyNavigator, dj.a_2 analytics, dj.a_2 incrementRateUsScore, dj.a_2 getEpisode,
            dj.a_2 timeProvider, dj.a_2 scheduleNotifications, dj.a_2 discardNotifications, dj.a_2 billingFlow, int id) {
        // The array follows the constructor's parameter order: index 0 is downloadEpisode, cast to
        // LoadEpisodeUseCase, and index 10 is billingFlow. Reordering this list shifts every cast
        // in get().
        this.providers = new dj.a_2[] {downloadEpisode, imageScaleResolver, updateUser, storyNavigator, analytics,
                incrementRateUsScore, getEpisode, timeProvider, scheduleNotifications, discardNotifications, billingFlow};
        // Fixed for the life of the instance, so one factory always builds the same view-model
        // class.
        this.id = id;
    }

    @Override
    public Object get() {
        dj.a_2[] p = providers;
        // Example: id 0 gives StoryViewModel, while id 1 or -5 falls through to
        // StoryDetailsViewModel.
        if (id == 0) {
            // Every provider is asked again here, so each new view model gets whatever its
            // providers hand out at this call.
            return new StoryViewModel((LoadEpisodeUseCase) p[0].get(), (ImageScaleResolver) p[1].get(),
                    (UpdateUserUseCase) p[2].get(), (EpisodeViewModel) p[3].get(), (Analytics) p[4].get(),
                    (IncrementLaunchCountUseCase) p[5].get(), (GetEpisodeUseCase) p[6].get(), (TimeProvider) p[7].get(),
                    (EpisodeReminderUseCase) p[8].get(), (NotificationUseCase) p[9].get(), (BillingFlow) p[10].get());
        }
        return new StoryDetailsViewModel((LoadEpisodeUseCase) p[0].get(), (ImageScaleResolver) p[1].get(),
                (UpdateUserUseCase) p[2].get(), (EpisodeViewModel) p[3].get(), (Analytics) p[4].get(),
                (IncrementLaunchCountUseCase) p[5].get(), (GetEpisodeUseCase) p[6].get(), (TimeProvider) p[7].get(),
                (EpisodeReminderUseCase) p[8].get(), (NotificationUseCase) p[9].get(), (BillingFlow) p[10].get());
    }
}
