/*
 * Click handlers for the story details screen, chosen by methodId, that work through the
 * fragment's StoryDetailsViewModel. Id 0 reports an episodes-menu view and emits the current
 * season number on progressEvent. Id 1 and every other id track a start or continue click and then
 * reload the episode; StoryDetailsObserver wires them to the read and continue buttons.
 */
package app.story.listeners;

import android.view.View;

import app.analytics2.AnalyticsEvent;
import app.story2.Season;
import app.story2.Story;
import app.story3.StoryDetailsViewModel;
import app.ui.SingleLiveEvent;
import com.veltelio.after11pm.presentation.story.fragment.StoryDetailsFragment;
import maps.MapUtils;
import tuples.Pair2;

public final class StoryDetailsReadClickListener implements View.OnClickListener {
    // Selects which of the merged handlers runs.
    public final int methodId;
    public final StoryDetailsFragment fragment;

    public StoryDetailsReadClickListener(StoryDetailsFragment fragment, int methodId) {
        this.methodId = methodId;
        this.fragment =fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (methodId){
            case 0:
                {
                    StoryDetailsViewModel storyDetailsViewModel = fragment.viewModel;
                    Story currentStory = storyDetailsViewModel.story;
                    String storyId = currentStory == null ? null : currentStory.getId();
                    // A missing story or id is sent as an empty story_id rather than left out of
                    // the event.
                    String str2 = storyId == null ? "" : storyId;
                    storyDetailsViewModel.analytics.trackEvent(AnalyticsEvent.EpisodesMenuViewed, MapUtils.mapOf(new Pair2<>("story_id", str2)));
                    SingleLiveEvent<Integer> singleLiveEvent = storyDetailsViewModel.progressEvent;
                    Story story = storyDetailsViewModel.story;
                    // The season number defaults to 0 when there is no story or no current season;
                    // for a story whose current season is 3, the event emits 3.
                    int i = 0;
                    if (story != null) {
                        Season season = story.getCurrentSeason();
                        if (season != null) {
                            i = season.getSeasonNumber();
                        }
                    }
                    singleLiveEvent.setValue(Integer.valueOf(i));
                    return;
                }
            case 1:
            {

                StoryDetailsViewModel storyDetailsViewModel2 = fragment.viewModel;
                // Tracking comes before the reload; id 1 and the default differ only in the event
                // they track.
                storyDetailsViewModel2.trackStoryEvent(AnalyticsEvent.StoryDescriptionStartClicked);
                storyDetailsViewModel2.reloadEpisode();
                return;

            }
            default:
                {
                    StoryDetailsViewModel storyDetailsViewModel = fragment.viewModel;
                    storyDetailsViewModel.trackStoryEvent(AnalyticsEvent.StoryDescriptionContinueClicked);
                    storyDetailsViewModel.reloadEpisode();
                    return;
                }
        }
    }

}
