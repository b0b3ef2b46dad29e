// Stands in for the minified name the sources give com.airbnb.epoxy.EpoxyVisibilityTracker: a hands
// on to attach.
package com.airbnb.epoxy;

import androidx.recyclerview.widget.RecyclerView;

public class b0 extends EpoxyVisibilityTracker {
    public void a(RecyclerView recyclerView) {
        attach(recyclerView);
    }
}
