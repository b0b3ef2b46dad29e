/*
 * Keeps the toolbar and the EpoxyRecyclerView of a list screen whose root is a CoordinatorLayout,
 * in public final fields set once by the constructor.
 */
package app.ui.binding;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;

public final class ListToolbarBinding {
    public final EpoxyRecyclerView recyclerView;
    public final Toolbar toolbar;

    public ListToolbarBinding(CoordinatorLayout coordinatorLayout, EpoxyRecyclerView epoxyRecyclerView, Toolbar toolbar) {
        this.recyclerView = epoxyRecyclerView;
        this.toolbar = toolbar;
    }
}
