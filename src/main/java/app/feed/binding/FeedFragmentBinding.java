package app.feed.binding;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;

import app.ui.binding.UpdateAlertBinding;

/**
 * Views of f_feed: the root, the feed list, its pull-to-refresh layout and the update alert.
 */
public final class FeedFragmentBinding {
    public final CoordinatorLayout root;
    public final EpoxyRecyclerView recyclerView;
    public final SwipeRefreshLayout swipeToRefreshLayout;
    public final UpdateAlertBinding updateAlertView;

    public FeedFragmentBinding(CoordinatorLayout root, EpoxyRecyclerView recyclerView,
            SwipeRefreshLayout swipeToRefreshLayout, UpdateAlertBinding updateAlertView) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.swipeToRefreshLayout = swipeToRefreshLayout;
        this.updateAlertView = updateAlertView;
    }
}
