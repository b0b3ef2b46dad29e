/*
 * Fluent setters for RightMessageEpoxyModel: each call returns the builder so the chain can
 * continue. The model writes each value into an inherited TextMessageModel field whose name can
 * differ from the method's, as when hasEffects writes clickable.
 */
package app.chat.epoxy;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public interface RightMessageEpoxyModelBuilder {
    RightMessageEpoxyModelBuilder id(CharSequence charSequence);

    RightMessageEpoxyModelBuilder onAnimationFinished(Function0<Unit> listener);

    /**
     * onLongClick and onClick take no arguments; onBind is the only listener that receives a
     * value, the View being bound.
     */
    RightMessageEpoxyModelBuilder onLongClick(Function0<Unit> listener);

    RightMessageEpoxyModelBuilder showUserAvatar(boolean showUserAvatar);

    RightMessageEpoxyModelBuilder avatarUrl(String avatarUrl);

    RightMessageEpoxyModelBuilder showUserName(boolean showUserName);

    RightMessageEpoxyModelBuilder author(String author);

    RightMessageEpoxyModelBuilder animateAppearance(boolean animateAppearance);

    RightMessageEpoxyModelBuilder message(String message);

    RightMessageEpoxyModelBuilder onClick(Function0<Unit> listener);

    RightMessageEpoxyModelBuilder tooltippedMessage(boolean tooltippedMessage);

    RightMessageEpoxyModelBuilder typing(boolean typing);

    RightMessageEpoxyModelBuilder showChoiceLabel(boolean showChoiceLabel);

    RightMessageEpoxyModelBuilder onBind(Function1<? super View, Unit> listener);

    RightMessageEpoxyModelBuilder hasEffects(boolean hasEffects);
    /**
     * Adds the built model to the controller (EpoxyModel.addTo), ending a chain of setters.
     */
    void addTo(com.airbnb.epoxy.EpoxyController controller);
}
