/*
 * Fluent setters for text message models, declared in two groups: ten setters under short names,
 * then a second group under set-prefixed and other names. Each setter returns the builder so calls
 * can chain.
 */
package app.chat.epoxy;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public interface TextMessageEpoxyModelBuilder {
    TextMessageEpoxyModelBuilder id(CharSequence charSequence);

    TextMessageEpoxyModelBuilder onAnimationFinished(Function0<Unit> listener);

    TextMessageEpoxyModelBuilder onAvatarClick(Function0<Unit> listener);

    TextMessageEpoxyModelBuilder showUserAvatar(boolean showUserAvatar);

    TextMessageEpoxyModelBuilder avatarUrl(String avatarUrl);

    TextMessageEpoxyModelBuilder showUserName(boolean showUserName);

    TextMessageEpoxyModelBuilder author(String author);

    TextMessageEpoxyModelBuilder animateAppearance(boolean animateAppearance);

    /**
     * Takes a callback that receives a String, while setOnTextClick below takes an rj.l_2 instead.
     */
    TextMessageEpoxyModelBuilder onTextClick(Function1<? super String, Unit> listener);

    TextMessageEpoxyModelBuilder text(String text);

    // The setters RightVideoMessageModel has under its own names, and onRetryListener, the name
    // ChatController sets onBind by.

    TextMessageEpoxyModelBuilder withId(CharSequence charSequence);

    TextMessageEpoxyModelBuilder setOnTextClick(rj.l_2 onTextClick);

    TextMessageEpoxyModelBuilder setShowUserAvatar(boolean showUserAvatar);

    TextMessageEpoxyModelBuilder setAvatarUrl(String avatarUrl);

    TextMessageEpoxyModelBuilder setAuthor(String author);

    TextMessageEpoxyModelBuilder setAnimateAppearance(boolean animateAppearance);

    /**
     * setThumbnail, setOnBind and onRetryListener have no counterpart by name in the first group,
     * and onAnimationFinished and text have none in the second.
     */
    TextMessageEpoxyModelBuilder setThumbnail(String thumbnail);

    TextMessageEpoxyModelBuilder setOnAvatarClick(Function0<Unit> onAvatarClick);

    /**
     * Takes a no-argument Function0, the same type that onRetryListener takes.
     */
    TextMessageEpoxyModelBuilder setOnBind(Function0<Unit> onBind);

    TextMessageEpoxyModelBuilder setShowUserName(boolean showUserName);

    TextMessageEpoxyModelBuilder onRetryListener(Function0<Unit> listener);

    /**
     * Adds the built model to the controller (EpoxyModel.addTo), ending a chain of setters.
     */
    void addTo(com.airbnb.epoxy.EpoxyController controller);
}
