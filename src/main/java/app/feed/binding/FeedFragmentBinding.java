package app.feed.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;

import app.ui.binding.UpdateAlertBinding;

/**
 * One binding class for the two layouts the sources bind under this name (also s.FeedFragmentBinding):
 * f_feed (the root, the feed list, its pull-to-refresh layout, under both names the callers read it
 * by, and the update alert) and the choice item of the chat's choices panel (its root, title,
 * subtitle and image). The fields of the other layout stay null.
 */
public final class FeedFragmentBinding {
    public final View root;
    public final EpoxyRecyclerView recyclerView;
    public final SwipeRefreshLayout swipeToRefreshLayout;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final UpdateAlertBinding updateAlertView;
    public final TextView titleText;
    public final TextView subtitleText;
    public final ImageView imageView;

    public FeedFragmentBinding(CoordinatorLayout root, EpoxyRecyclerView recyclerView,
            SwipeRefreshLayout swipeToRefreshLayout, UpdateAlertBinding updateAlertView) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.swipeToRefreshLayout = swipeToRefreshLayout;
        this.swipeRefreshLayout = swipeToRefreshLayout;
        this.updateAlertView = updateAlertView;
        this.titleText = null;
        this.subtitleText = null;
        this.imageView = null;
    }

    /**
     * The choice item (ChoiceItemView): choiceBody is the subtitle, choiceTitle the title,
     * imageView3 the image.
     */
    public FeedFragmentBinding(ConstraintLayout root, TextView choiceBody, TextView choiceTitle,
            ImageView imageView) {
        this.root = root;
        this.recyclerView = null;
        this.swipeToRefreshLayout = null;
        this.swipeRefreshLayout = null;
        this.updateAlertView = null;
        this.titleText = choiceTitle;
        this.subtitleText = choiceBody;
        this.imageView = imageView;
    }
}
