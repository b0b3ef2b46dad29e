package app.chat.epoxy;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Each setter returns the builder type so calls can chain.
 */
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
     * The listener receives a String, or any supertype of String.
     */
    TextMessageEpoxyModelBuilder onTextClick(Function1<? super String, Unit> listener);

    TextMessageEpoxyModelBuilder text(String text);
}
