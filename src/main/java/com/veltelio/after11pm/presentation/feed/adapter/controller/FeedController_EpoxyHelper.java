package com.veltelio.after11pm.presentation.feed.adapter.controller;

import com.airbnb.epoxy.ControllerHelper;

import feed.HeaderModel;

/**
 * The helper Epoxy looks up for FeedController (by the "_EpoxyHelper" suffix) and runs before each
 * build: it gives the controller a fresh header model with a fixed id, as Epoxy does for an auto
 * model.
 */
public class FeedController_EpoxyHelper extends ControllerHelper<FeedController> {
    private final FeedController controller;

    public FeedController_EpoxyHelper(FeedController controller) {
        this.controller = controller;
    }

    @Override
    public void resetAutoModels() {
        HeaderModel header = new HeaderModel();
        header.id(-1);
        controller.header = header;
        setControllerToStageTo(header, controller);
    }
}
