package app.chat.epoxy;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Chainable setters of the right-side video message (RightVideoMessageModel); every call returns the builder.
 */
public interface TextMessageEpoxyModelBuilder {
    TextMessageEpoxyModelBuilder withId(CharSequence charSequence);
    TextMessageEpoxyModelBuilder setOnTextClick(kotlin.jvm.functions.Function1 onTextClick);
    TextMessageEpoxyModelBuilder setShowUserAvatar(boolean showUserAvatar);
    TextMessageEpoxyModelBuilder setAvatarUrl(String avatarUrl);
    TextMessageEpoxyModelBuilder setAuthor(String author);
    TextMessageEpoxyModelBuilder setAnimateAppearance(boolean animateAppearance);
    TextMessageEpoxyModelBuilder setThumbnail(String thumbnail);
    TextMessageEpoxyModelBuilder setOnAvatarClick(kotlin.jvm.functions.Function0<kotlin.Unit> onAvatarClick);
    TextMessageEpoxyModelBuilder setOnBind(kotlin.jvm.functions.Function0<kotlin.Unit> onBind);
    TextMessageEpoxyModelBuilder setShowUserName(boolean showUserName);
    /**
     * Adds the built model to the controller (EpoxyModel.addTo), ending a chain of setters.
     */
    void addTo(com.airbnb.epoxy.EpoxyController controller);
}
