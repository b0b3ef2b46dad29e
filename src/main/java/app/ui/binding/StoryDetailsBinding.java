/*
 * Holds the story details views passed to its constructor, doing no lookup or inflation itself, so
 * whoever builds it decides which view lands in which field; each field is final and assigned
 * exactly once.
 */
package app.ui.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.veltelio.after11pm.presentation.common.view.BubbleErrorView;
import com.veltelio.after11pm.presentation.story.view.FentaRioButton;
import com.veltelio.after11pm.presentation.story.view.FentaRioPanelView;
import com.veltelio.after11pm.presentation.story.view.SmoothProgressBar;

/**
 * Views of f_story_details that the story details screen and its observers use.
 */
public final class StoryDetailsBinding {
    /**
     * Private, unlike every other field, so the root is reached only through getRoot.
     */
    private final CoordinatorLayout rootView;
    public final ImageView closeStoryView;
    public final ImageView coverImageView;
    public final TextView descriptionView;
    public final FentaRioButton fentaRioButton;
    public final BubbleErrorView errorPopupView;
    public final TextView genresView;
    public final TextView primaryButton;
    public final SmoothProgressBar progressBarView;
    public final TextView secondaryButton;
    public final FentaRioPanelView selectEpisodePanelView;
    public final FrameLayout storyDetailsView;
    public final TextView titleView;

    /**
     * Takes thirteen views by position; five are TextViews and two are ImageViews, so swapping two
     * of the same type compiles and silently binds the wrong view.
     */
    public StoryDetailsBinding(CoordinatorLayout rootView, ImageView closeStoryView, ImageView coverImageView, TextView descriptionView, FentaRioButton fentaRioButton, BubbleErrorView errorPopupView, TextView genresView, TextView primaryButton, SmoothProgressBar progressBarView, TextView secondaryButton, FentaRioPanelView selectEpisodePanelView, FrameLayout storyDetailsView, TextView titleView) {
        this.rootView = rootView;
        this.closeStoryView = closeStoryView;
        this.coverImageView = coverImageView;
        this.descriptionView = descriptionView;
        this.fentaRioButton = fentaRioButton;
        this.errorPopupView = errorPopupView;
        this.genresView = genresView;
        this.primaryButton = primaryButton;
        this.progressBarView = progressBarView;
        this.secondaryButton = secondaryButton;
        this.selectEpisodePanelView = selectEpisodePanelView;
        this.storyDetailsView = storyDetailsView;
        this.titleView = titleView;
    }

    /**
     * Returns the coordinator root directly, since this class implements no ViewBinding interface.
     */
    public CoordinatorLayout getRoot() {
        return rootView;
    }
}
