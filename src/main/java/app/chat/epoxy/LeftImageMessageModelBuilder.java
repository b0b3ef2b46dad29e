package app.chat.epoxy;

import app.story.Asset;

/**
 * Builder for the left image message. Each setter returns the builder so calls can be chained. The
 * image asset and chat item id are stored as mediaSource and label.
 */
public interface LeftImageMessageModelBuilder {
    LeftImageMessageModelBuilder setAnimateAppearance(boolean animateAppearance);

    LeftImageMessageModelBuilder setAuthor(String author);

    LeftImageMessageModelBuilder setAvatarUrl(String avatarUrl);

    LeftImageMessageModelBuilder setChatItemId(String chatItemId);

    LeftImageMessageModelBuilder setImageAsset(Asset asset);

    LeftImageMessageModelBuilder setOnAvatarClick(rj.a_2<gj.i_2> onAvatarClick);

    LeftImageMessageModelBuilder setOnImageClick(rj.l_2<? super Asset, gj.i_2> onImageClick);

    LeftImageMessageModelBuilder setOnItemClick(rj.a_2<gj.i_2> onItemClick);

    LeftImageMessageModelBuilder setShowUserAvatar(boolean showUserAvatar);

    LeftImageMessageModelBuilder setShowUserName(boolean showUserName);

    LeftImageMessageModelBuilder withId(CharSequence charSequence);
}
