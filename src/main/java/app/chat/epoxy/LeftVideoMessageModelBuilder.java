/*
 * Chainable setter contract for the left video message model: each setter returns the builder, and
 * addTo ends the chain by handing the built model to an EpoxyController.
 */
package app.chat.epoxy;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public interface LeftVideoMessageModelBuilder
{
    LeftVideoMessageModelBuilder thumbnail(String thumbnail);

    LeftVideoMessageModelBuilder author(String author);

    LeftVideoMessageModelBuilder showUserName(boolean showUserName);

    /**
     * The callback takes a String; LeftVideoMessageEpoxyModel stores it as onUrlClick and compares
     * it in equals only by whether it is set.
     */
    LeftVideoMessageModelBuilder onUrlClick(Function1<? super String, Unit> onUrlClick);

    LeftVideoMessageModelBuilder animateAppearance(boolean animateAppearance);

    LeftVideoMessageModelBuilder avatarUrl(String avatarUrl);

    LeftVideoMessageModelBuilder onAnimationFinished(Function0<Unit> onAnimationFinished);

    /**
     * Epoxy matches models between list builds by this id.
     */
    LeftVideoMessageModelBuilder id(CharSequence id);

    LeftVideoMessageModelBuilder onRetryClick(Function0<Unit> onRetryClick);

    LeftVideoMessageModelBuilder showUserAvatar(boolean showUserAvatar);

    // The setters under the names ChatController calls onUrlClick, onAnimationFinished and
    // onRetryClick by.

    LeftVideoMessageModelBuilder onMessageEdit(Function1 onUrlClick);

    LeftVideoMessageModelBuilder onRetryListener(Function0<Unit> onAnimationFinished);

    LeftVideoMessageModelBuilder onAvatarClick(Function0<Unit> onRetryClick);

    /**
     * Adds the built model to the controller (EpoxyModel.addTo), ending a chain of setters.
     */
    void addTo(com.airbnb.epoxy.EpoxyController controller);
}
