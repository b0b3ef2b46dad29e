package app.chat.epoxy;

import android.view.View;

/**
 * Builder for a chat bubble model, chained through return values. setOnClick receives the clicked
 * View, while the long, primary and secondary click callbacks take no argument.
 */
public interface ChatBubbleModelBuilder {
    ChatBubbleModelBuilder setOnClick(rj.l_2<? super View, gj.i_2> onClick);

    ChatBubbleModelBuilder setOnLongClick(rj.a_2<gj.i_2> onLongClick);

    ChatBubbleModelBuilder setOnPrimaryClick(rj.a_2<gj.i_2> onPrimaryClick);

    ChatBubbleModelBuilder setOnSecondaryClick(rj.a_2<gj.i_2> onSecondaryClick);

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
