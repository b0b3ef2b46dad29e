/*
 * Applies story details state to a StoryDetailsFragment's binding and triggers its navigation,
 * with methodId fixing which stream an instance serves. Each case casts the incoming value to the
 * type its stream carries: a cover URL, a Boolean, a DownloadState, a Triple of episode id,
 * episode item id and story title, or a title string. A value of another type fails with
 * ClassCastException. The download-state case turns each state into a full set of button, progress
 * bar and error popup settings and attaches StoryDetailsActionClickListener or
 * StoryDetailsReadClickListener with the matching id. Binding fields are read on every change, so
 * the fragment's binding must exist while observers are active.
 */
package app.story.listeners;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import anim.ViewAnimations;
import app.ui.binding.StoryDetailsBinding;
import app.story3.StoryDetailsViewModel;
import ui.AndroidUtilsKt;
import com.veltelio.after11pm.R;
import com.veltelio.after11pm.presentation.common.view.BubbleErrorView;
import com.veltelio.after11pm.presentation.story.fragment.StoryDetailsFragment;
import com.veltelio.after11pm.presentation.story.view.FentaRioButton;
import com.veltelio.after11pm.presentation.story.view.SmoothProgressBar;
import image.ImageLoader;
import app.model.value.EpisodeId;
import app.model.value.EpisodeItemId;
import app.model.value.StoryTitle;
import text.StringUtils;
import tuples.Triple;

public final class StoryDetailsObserver implements Observer {
  // Selects which of the merged handlers runs.
  public final int methodId;
  public final StoryDetailsFragment fragment;

    public StoryDetailsObserver(StoryDetailsFragment fragment, int methodId) {
        this.methodId = methodId;
        this.fragment =fragment;
    }

    @Override
    public final void onChanged(Object o) {
        switch (methodId){
            case 0:
                {
                    String url = (String) o;
                    // An empty URL leaves whatever cover is already in the view.
                    if (!StringUtils.isEmpty(url)) {
                        StoryDetailsBinding storyDetailsBinding = fragment.binding;
                        ImageView imageView = storyDetailsBinding.coverImageView;
                        ImageLoader.load(imageView, url);
                        return;
                    }
                    return;
                }
            case 1:
                {
                    Boolean show = (Boolean) o;
                    // Unboxing means a null value here throws NullPointerException; true animates
                    // the button in, while false removes it from layout with GONE rather than
                    // INVISIBLE.
                    if (show.booleanValue()) {
                        StoryDetailsBinding storyDetailsBinding = fragment.binding;
                        FentaRioButton fentaRioButton = storyDetailsBinding.fentaRioButton;
                        ViewAnimations.show(fentaRioButton);
                    } else {
                        StoryDetailsBinding storyDetailsBinding2 = fragment.binding;
                        View view = storyDetailsBinding2.fentaRioButton;
                        view.setVisibility(View.GONE);
                    }
                    return;
                }
            case 2:
                {
                    StoryDetailsViewModel.DownloadState downloadState = (StoryDetailsViewModel.DownloadState) o;
                    StoryDetailsFragment storyDetailsFragment = fragment;

                    // Each branch explicitly sets the secondary button, primary button, progress
                    // bar, error popup and fenta button it affects, because views keep whatever
                    // the previous state left on them; Downloading, for example, must hide an
                    // error popup that an earlier Error state showed.
                    if (downloadState instanceof StoryDetailsViewModel.DownloadState.Downloading) {
                        StoryDetailsBinding storyDetailsBinding3 = storyDetailsFragment.binding;
                        View view2 = storyDetailsBinding3.secondaryButton;
                        view2.setVisibility(View.GONE);
                        StoryDetailsBinding storyDetailsBinding4 = storyDetailsFragment.binding;
                        TextView textView = storyDetailsBinding4.primaryButton;
                        // While downloading, the primary button stays visible but disabled with
                        // the download label, so it takes no taps until a later state enables it
                        // again.
                        textView.setEnabled(false);
                        // Labels come from string resources through the fragment's getString,
                        // which needs the fragment attached, so a state arriving after detachment
                        // throws here.
                        textView.setText(storyDetailsFragment.getString(R.string.story_details_download_button));
                        ViewAnimations.show(textView);
                        StoryDetailsBinding storyDetailsBinding5 = storyDetailsFragment.binding;
                        SmoothProgressBar progressBar = storyDetailsBinding5.progressBarView;
                        progressBar.setProgressAnimate(((StoryDetailsViewModel.DownloadState.Downloading) downloadState).getProgress());
                        progressBar.setVisibility(View.VISIBLE);
                        StoryDetailsBinding storyDetailsBinding6 = storyDetailsFragment.binding;
                        View view3 = storyDetailsBinding6.errorPopupView;
                        view3.setVisibility(View.GONE);
                        StoryDetailsBinding storyDetailsBinding7 = storyDetailsFragment.binding;
                        // The fenta button is disabled only in this state; every other handled
                        // state enables it again.
                        storyDetailsBinding7.fentaRioButton.setEnabled(false);
                        return;
                    } else if (downloadState instanceof StoryDetailsViewModel.DownloadState.Error) {
                        StoryDetailsBinding storyDetailsBinding8 = storyDetailsFragment.binding;
                        View view4 = storyDetailsBinding8.secondaryButton;
                        view4.setVisibility(View.GONE);
                        StoryDetailsBinding storyDetailsBinding9 = storyDetailsFragment.binding;
                        TextView textView2 = storyDetailsBinding9.primaryButton;
                        textView2.setEnabled(true);
                        // Error enables and shows the primary button again, undoing what
                        // Downloading left, and relabels it to retry.
                        textView2.setVisibility(View.VISIBLE);
                        textView2.setText(storyDetailsFragment.getString(R.string.story_details_retry_button));
                        // Id 1 of the action listener clears the in-progress flag and requests a
                        // download of the current episode, so tapping retry starts the download
                        // again.
                        textView2.setOnClickListener(new StoryDetailsActionClickListener(storyDetailsFragment, 1));
                        StoryDetailsBinding storyDetailsBinding10 = storyDetailsFragment.binding;
                        BubbleErrorView bubbleErrorView = storyDetailsBinding10.errorPopupView;
                        bubbleErrorView.setVisibility(View.VISIBLE);
                        bubbleErrorView.setErrorText(storyDetailsFragment.getString(R.string.story_error_failed_to_download));
                        StoryDetailsBinding storyDetailsBinding11 = storyDetailsFragment.binding;
                        View view5 = storyDetailsBinding11.progressBarView;
                        // The progress bar is hidden so it does not keep showing the last partial
                        // progress beside the error.
                        view5.setVisibility(View.GONE);
                        StoryDetailsBinding storyDetailsBinding12 = storyDetailsFragment.binding;
                        storyDetailsBinding12.fentaRioButton.setEnabled(true);
                        return;
                    } else if (downloadState instanceof StoryDetailsViewModel.DownloadState.Read) {
                        StoryDetailsBinding storyDetailsBinding13 = storyDetailsFragment.binding;
                        View view6 = storyDetailsBinding13.secondaryButton;
                        view6.setVisibility(View.GONE);
                        StoryDetailsBinding storyDetailsBinding14 = storyDetailsFragment.binding;
                        TextView textView3 = storyDetailsBinding14.primaryButton;
                        textView3.setEnabled(true);
                        textView3.setVisibility(View.VISIBLE);
                        textView3.setText(storyDetailsFragment.getString(R.string.story_details_read_button));
                        // Id 1 of the read listener tracks a start click and reloads the episode.
                        textView3.setOnClickListener(new StoryDetailsReadClickListener(storyDetailsFragment, 1));
                        StoryDetailsBinding storyDetailsBinding15 = storyDetailsFragment.binding;
                        View view7 = storyDetailsBinding15.progressBarView;
                        view7.setVisibility(View.GONE);
                        StoryDetailsBinding storyDetailsBinding16 = storyDetailsFragment.binding;
                        View view8 = storyDetailsBinding16.errorPopupView;
                        view8.setVisibility(View.GONE);
                        StoryDetailsBinding storyDetailsBinding17 = storyDetailsFragment.binding;
                        storyDetailsBinding17.fentaRioButton.setEnabled(true);
                        return;
                    } else if (downloadState instanceof StoryDetailsViewModel.DownloadState.Continue) {
                        StoryDetailsBinding storyDetailsBinding18 = storyDetailsFragment.binding;
                        // Continue and Finished are the only states that show the secondary
                        // button; every other branch sets it to GONE.
                        TextView textView4 = storyDetailsBinding18.secondaryButton;
                        textView4.setVisibility(View.VISIBLE);
                        textView4.setText(storyDetailsFragment.getString(R.string.story_details_start_over_button));
                        // Continue offers two actions: start over here with id 2, whose dialog
                        // clears through StartOverStartedAction, and continue on the primary
                        // button with id 2 of the read listener, which tracks a continue click and
                        // reloads the episode.
                        textView4.setOnClickListener(new StoryDetailsActionClickListener(storyDetailsFragment, 2));
                        StoryDetailsBinding storyDetailsBinding19 = storyDetailsFragment.binding;
                        TextView textView5 = storyDetailsBinding19.primaryButton;
                        textView5.setEnabled(true);
                        textView5.setVisibility(View.VISIBLE);
                        textView5.setText(storyDetailsFragment.getString(R.string.story_details_continue_button));
                        textView5.setOnClickListener(new StoryDetailsReadClickListener(storyDetailsFragment, 2));
                        StoryDetailsBinding storyDetailsBinding20 = storyDetailsFragment.binding;
                        View view9 = storyDetailsBinding20.progressBarView;
                        view9.setVisibility(View.GONE);
                        StoryDetailsBinding storyDetailsBinding21 = storyDetailsFragment.binding;
                        View view10 = storyDetailsBinding21.errorPopupView;
                        view10.setVisibility(View.GONE);
                        StoryDetailsBinding storyDetailsBinding22 = storyDetailsFragment.binding;
                        storyDetailsBinding22.fentaRioButton.setEnabled(true);
                        return;
                    } else if (downloadState instanceof StoryDetailsViewModel.DownloadState.Finished) {
                        StoryDetailsBinding storyDetailsBinding23 = storyDetailsFragment.binding;
                        TextView textView6 = storyDetailsBinding23.secondaryButton;
                        textView6.setVisibility(View.VISIBLE);
                        textView6.setText(storyDetailsFragment.getString(R.string.story_details_start_over_button));
                        // Finished keeps only start over, with id 3, whose dialog uses
                        // StartOverCompletedAction; the primary button is hidden, not relabelled.
                        textView6.setOnClickListener(new StoryDetailsActionClickListener(storyDetailsFragment, 3));
                        StoryDetailsBinding storyDetailsBinding24 = storyDetailsFragment.binding;
                        View view11 = storyDetailsBinding24.progressBarView;
                        view11.setVisibility(View.GONE);
                        StoryDetailsBinding storyDetailsBinding25 = storyDetailsFragment.binding;
                        View view12 = storyDetailsBinding25.primaryButton;
                        view12.setVisibility(View.GONE);
                        StoryDetailsBinding storyDetailsBinding26 = storyDetailsFragment.binding;
                        View view13 = storyDetailsBinding26.errorPopupView;
                        view13.setVisibility(View.GONE);
                        StoryDetailsBinding storyDetailsBinding27 = storyDetailsFragment.binding;
                        storyDetailsBinding27.fentaRioButton.setEnabled(true);
                        return;
                    } else {
                        return;
                    }
                }
            case 3:
                {
                    // getContext returns null once the fragment is detached, and the toast is then
                    // dropped without error.
                    Context context = fragment.getContext();
                    if (context != null) {
                        AndroidUtilsKt.showToast(context, R.string.chat_unsupported_item);
                        return;
                    }
                    return;
                }
            case 7:
                {
                    // The triple's order is fixed as episode id, episode item id, story title;
                    // their raw values become the arguments of the notes navigation action.
                    Triple triple = (Triple) o;
                    EpisodeId episodeId = (EpisodeId) triple.first;
                    EpisodeItemId episodeItemId = (EpisodeItemId) triple.second;
                    StoryTitle storyTitle = (StoryTitle) triple.third;
                    fragment.navigateByAction(new ActionStoryDetailsFragmentToNotesFragment(episodeId.value, episodeItemId.value, storyTitle.value));
                    return;
                }
            case 4:
                {
                    // Does the same as id 7: unpacks the same triple and navigates to notes.
                    Triple triple = (Triple) o;
                    EpisodeId episodeId = (EpisodeId) triple.first;
                    EpisodeItemId episodeItemId = (EpisodeItemId) triple.second;
                    StoryTitle storyTitle = (StoryTitle) triple.third;
                    fragment.navigateByAction(new ActionStoryDetailsFragmentToNotesFragment(episodeId.value, episodeItemId.value, storyTitle.value));
                    return;
                }
            case 5:
                {
                    // The observed value is not read; any emission opens the subscription screen,
                    // as the default case also does.
                    fragment.navigateToSubscription();
                    return;
                }
            case 6:
                {
                    String title = (String) o;
                    StoryDetailsBinding storyDetailsBinding28 = fragment.binding;
                    // The title text is set before the view is animated in, so the view appears
                    // with the new title.
                    storyDetailsBinding28.titleView.setText(title);
                    StoryDetailsBinding storyDetailsBinding29 = fragment.binding;
                    TextView textView7 = storyDetailsBinding29.titleView;
                    ViewAnimations.show(textView7);
                    return;
                }
            default:
                {
                    // Any id not matched above, including ids beyond 7, ends here and opens
                    // subscription, ignoring the value.
                    fragment.navigateToSubscription();
                    return;
                }
        }

    }

}
