/*
 * Holds the reading-list views handed in by its caller, doing only field assignment; unlike
 * FragmentChatBinding it implements no ViewBinding, so there is no getRoot.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * Views of f_reading_list. The coordinator root is also the header background that edit mode
 * recolours.
 */
public final class ReadingListBinding {
    public final CoordinatorLayout root;
    public final AppBarLayout appbarLayout;
    public final CollapsingToolbarLayout titleLayout;
    /**
     * Typed only as View although it is filled from a CoordinatorLayout, so callers reach just
     * View methods such as background changes.
     */
    public final View headerBackground;
    public final ImageView actionButton;
    public final EpoxyRecyclerView recyclerView;
    public final Toolbar toolbar;

    /**
     * root and coordinatorLayout share a type, so swapped arguments still compile;
     * collapsingToolbarLayout lands in titleLayout and editActionButton in actionButton.
     */
    public ReadingListBinding(CoordinatorLayout root, AppBarLayout appbarLayout, CollapsingToolbarLayout collapsingToolbarLayout,
            CoordinatorLayout coordinatorLayout, ImageView editActionButton, EpoxyRecyclerView recyclerView, Toolbar toolbar) {
        this.root = root;
        this.appbarLayout = appbarLayout;
        this.titleLayout = collapsingToolbarLayout;
        this.headerBackground = coordinatorLayout;
        this.actionButton = editActionButton;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }
}
