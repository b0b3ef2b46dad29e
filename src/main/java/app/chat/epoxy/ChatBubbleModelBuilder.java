package app.chat.epoxy;

import android.view.View;

/**
 * Builder for a chat bubble model, chained through return values. setOnClick receives the clicked
 * View, while the long, primary and secondary click callbacks take no argument.
 */
public interface ChatBubbleModelBuilder {
    ChatBubbleModelBuilder setOnClick(kotlin.jvm.functions.Function1<? super View, kotlin.Unit> onClick);

    ChatBubbleModelBuilder setOnLongClick(kotlin.jvm.functions.Function0<kotlin.Unit> onLongClick);

    ChatBubbleModelBuilder setOnPrimaryClick(kotlin.jvm.functions.Function0<kotlin.Unit> onPrimaryClick);

    ChatBubbleModelBuilder setOnSecondaryClick(kotlin.jvm.functions.Function0<kotlin.Unit> onSecondaryClick);

    ChatBubbleModelBuilder setShowAvatar(boolean showAvatar);

    ChatBubbleModelBuilder setShowBadge(boolean showBadge);

    ChatBubbleModelBuilder setThumbnailUrl(String thumbnailUrl);

    ChatBubbleModelBuilder setTitle(String title);

    ChatBubbleModelBuilder setSubtitle(String subtitle);

    ChatBubbleModelBuilder setHighlighted(boolean highlighted);

    ChatBubbleModelBuilder withId(CharSequence charSequence);

    ChatBubbleModelBuilder setAnimateAppearance(boolean animateAppearance);

    ChatBubbleModelBuilder setShowStatus(boolean showStatus);

    ChatBubbleModelBuilder setShowTimestamp(boolean showTimestamp);
}
