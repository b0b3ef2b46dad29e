package com.veltelio.after11pm.presentation.content.chat.adapter.controller;

import app.episode2.SpacingEpoxyModel;
import com.airbnb.epoxy.ControllerHelper;

/**
 * The helper Epoxy's annotation processor would generate for ChatController's automatic model:
 * Epoxy finds it by name and calls resetAutoModels before each build, so spacingEpoxyModel is set
 * (with a fixed id) whenever buildModels runs.
 */
public class ChatController_EpoxyHelper extends ControllerHelper<ChatController> {
    private final ChatController controller;

    public ChatController_EpoxyHelper(ChatController controller) {
        this.controller = controller;
    }

    @Override
    public void resetAutoModels() {
        SpacingEpoxyModel spacing = new SpacingEpoxyModel();
        spacing.id(-1);
        setControllerToStageTo(spacing, controller);
        controller.setSpacingEpoxyModel(spacing);
    }
}
