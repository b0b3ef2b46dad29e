/*
 * Click handlers for the story details screen, selected by methodId, that act on the fragment's
 * StoryDetailsViewModel or open a start-over dialog. StoryDetailsObserver wires id 1 to the retry
 * button in the download error state. It wires ids 2 and 3 to the start-over button in the
 * continue and finished states. Each handler reads fragment.viewModel at click time instead of
 * holding its own reference.
 */
package app.story.listeners;

import android.view.View;

import app.analytics2.AnalyticsEvent;
import app.startover.StartOverDialogFragment;
import app.story2.Episode;
import app.story2.Story;
import app.story3.StoryDetailsViewModel;
import com.veltelio.after11pm.presentation.story.fragment.StoryDetailsFragment;

public final class StoryDetailsActionClickListener implements View.OnClickListener {
 // Selects which of the merged handlers runs.
 public final int methodId;

 public final StoryDetailsFragment fragment;

    public StoryDetailsActionClickListener(StoryDetailsFragment fragment, int methodId) {
        this.methodId = methodId;
        this.fragment =fragment;
    }

    @Override
    public final void onClick(View v) {

        switch (methodId){
            case 0:
                {
                    StoryDetailsViewModel storyDetailsViewModel = fragment.viewModel;
                    storyDetailsViewModel.trackStoryEvent(AnalyticsEvent.StoryDescriptionCloseClicked);
                    // Posting null to restartEvent is the whole signal; the emitted value itself
                    // carries no data.
                    storyDetailsViewModel.restartEvent.setValue(null);
                    return;
                }
            case 1:
                {

                    StoryDetailsViewModel storyDetailsViewModel = fragment.viewModel;
                    storyDetailsViewModel.trackStoryEvent(AnalyticsEvent.StoryDescriptionRetryStoryClicked);
                    // The in-progress flag is cleared first, so it stays cleared even when no
                    // episode id is found below and nothing is downloaded.
                    storyDetailsViewModel.isDownloadInProgress = false;
                    Story story = storyDetailsViewModel.story;
                    Episode episode = story == null ? null : story.getCurrentEpisode();
                    String str;
                    if (episode == null || (str = episode.getId()) == null) {
                        return;
                    }
                    storyDetailsViewModel.downloadEpisode(str);
                    return;

                }
            case 2:
                {

                    StartOverDialogFragment startOverDialogFragment = new StartOverDialogFragment();
                    // Ids 2 and 3 differ only in this clear action; the dialog is added to the
                    // child fragment manager with its class's simple name as the tag.
                    startOverDialogFragment.clearAction = new StartOverStartedAction(fragment.viewModel);
                    startOverDialogFragment.show(fragment.getChildFragmentManager(), StartOverDialogFragment.class.getSimpleName());
                    return;
                }
            default:
                {
                    StartOverDialogFragment startOverDialogFragment = new StartOverDialogFragment();
                    startOverDialogFragment.clearAction = new StartOverCompletedAction(fragment.viewModel);
                    startOverDialogFragment.show(fragment.getChildFragmentManager(), StartOverDialogFragment.class.getSimpleName());
                    return;
                }
        }
    }

}
