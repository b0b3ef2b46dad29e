// Stands in for the minified name the sources give com.airbnb.epoxy.EpoxyController, as the
// controller a generated model's W (EpoxyModel.addTo) is handed. The controllers the app builds are
// its own EpoxyController subclasses, so this wraps the one the model is added to and hands
// addInternal on to it.
package com.airbnb.epoxy;

public final class n_2 {
    final EpoxyController controller;

    public n_2(EpoxyController controller) {
        this.controller = controller;
    }

    public void addInternal(EpoxyModel<?> modelToAdd) {
        controller.addInternal(modelToAdd);
    }
}
