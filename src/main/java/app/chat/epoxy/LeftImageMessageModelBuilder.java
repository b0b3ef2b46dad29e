/*
 * Declares the fluent setters for a left-side image chat item, with withId, and addTo to end the
 * chain. Each setter returns the builder so calls chain. LeftImageMessageModel implements every
 * set-prefixed setter by writing one field, and each bare-named twin by calling that setter.
 * Either name therefore leaves the same state.
 */
package app.chat.epoxy;

import app.story.Asset;

public interface LeftImageMessageModelBuilder {
    LeftImageMessageModelBuilder setAnimateAppearance(boolean animateAppearance);

    LeftImageMessageModelBuilder setAuthor(String author);

    LeftImageMessageModelBuilder setAvatarUrl(String avatarUrl);

    LeftImageMessageModelBuilder setChatItemId(String chatItemId);

    /**
     * The model passes the asset to sj.h_2.f before storing it, as setChatItemId does with its id.
     */
    LeftImageMessageModelBuilder setImageAsset(Asset asset);

    LeftImageMessageModelBuilder setOnAvatarClick(kotlin.jvm.functions.Function0<kotlin.Unit> onAvatarClick);

    LeftImageMessageModelBuilder setOnImageClick(kotlin.jvm.functions.Function1<? super Asset, kotlin.Unit> onImageClick);

    /**
     * The model stores this callback in onAnimationFinished, not in a separate item-click field.
     */
    LeftImageMessageModelBuilder setOnItemClick(kotlin.jvm.functions.Function0<kotlin.Unit> onItemClick);

    LeftImageMessageModelBuilder setShowUserAvatar(boolean showUserAvatar);

    LeftImageMessageModelBuilder setShowUserName(boolean showUserName);

    LeftImageMessageModelBuilder withId(CharSequence charSequence);

    // The same setters under the names ChatController calls them by.

    LeftImageMessageModelBuilder chatItemId(String chatItemId);

    LeftImageMessageModelBuilder onImageClick(kotlin.jvm.functions.Function1<? super Asset, kotlin.Unit> onImageClick);

    LeftImageMessageModelBuilder showUserAvatar(boolean showUserAvatar);

    LeftImageMessageModelBuilder showUserName(boolean showUserName);

    LeftImageMessageModelBuilder animateAppearance(boolean animateAppearance);

    LeftImageMessageModelBuilder author(String author);

    LeftImageMessageModelBuilder avatarUrl(String avatarUrl);

    LeftImageMessageModelBuilder imageAsset(Asset asset);

    LeftImageMessageModelBuilder onItemClick(kotlin.jvm.functions.Function0<kotlin.Unit> onItemClick);

    LeftImageMessageModelBuilder onAvatarClick(kotlin.jvm.functions.Function0<kotlin.Unit> onAvatarClick);

    /**
     * Adds the built model to the controller (EpoxyModel.addTo), ending a chain of setters.
     */
    void addTo(com.airbnb.epoxy.EpoxyController controller);
}
