// Stands in for the minified name the sources give
// com.airbnb.epoxy.OnModelVisibilityStateChangedListener: h hands on to onVisibilityStateChanged.
package com.airbnb.epoxy;

public interface o0_2<T extends EpoxyModel<V>, V> extends OnModelVisibilityStateChangedListener<T, V> {
    default void h(T model, V view, int visibilityState) {
        onVisibilityStateChanged(model, view, visibilityState);
    }
}
