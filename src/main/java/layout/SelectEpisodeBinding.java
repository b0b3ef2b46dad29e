/*
 * Holds five View references that are set at construction and never reassigned. Each is typed only
 * as View, so any widget-specific call needs a cast.
 */
package layout;

import android.view.View;

/**
 * Views of v_select_episode, merged into FentaRioPanelView.
 */
public final class SelectEpisodeBinding {
    public final View root;
    public final View blurringView;
    public final View closeButtonView;
    public final View recyclerView;
    public final View tabLayout;

    public SelectEpisodeBinding(View root, View blurringView, View closeButtonView, View recyclerView, View tabLayout) {
        this.root = root;
        this.blurringView = blurringView;
        this.closeButtonView = closeButtonView;
        this.recyclerView = recyclerView;
        this.tabLayout = tabLayout;
    }
}
