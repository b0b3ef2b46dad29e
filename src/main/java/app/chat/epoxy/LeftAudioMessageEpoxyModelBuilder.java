/*
 * Fluent setters for LeftAudioMessageEpoxyModel: each method returns the builder so calls chain,
 * and the model writes each value into an inherited AudioMessageModel2 field whose name can differ
 * from the method's.
 */
package app.chat.epoxy;

import app.story.Asset;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public interface LeftAudioMessageEpoxyModelBuilder {
    LeftAudioMessageEpoxyModelBuilder id(CharSequence charSequence);

    LeftAudioMessageEpoxyModelBuilder onAnimationFinished(Function0<Unit> listener);

    LeftAudioMessageEpoxyModelBuilder onPlayClick(Function0<Unit> listener);

    LeftAudioMessageEpoxyModelBuilder showUserAvatar(boolean showUserAvatar);

    LeftAudioMessageEpoxyModelBuilder avatarUrl(String avatarUrl);

    LeftAudioMessageEpoxyModelBuilder showUserName(boolean showUserName);

    LeftAudioMessageEpoxyModelBuilder author(String author);

    LeftAudioMessageEpoxyModelBuilder animateAppearance(boolean animateAppearance);

    /**
     * Takes a callback that receives an Asset, while onPlayClick takes a callback with no
     * argument.
     */
    LeftAudioMessageEpoxyModelBuilder onAudioClick(Function1<? super Asset, Unit> listener);

    LeftAudioMessageEpoxyModelBuilder duration(long duration);

    LeftAudioMessageEpoxyModelBuilder audioAsset(Asset asset);

    LeftAudioMessageEpoxyModelBuilder playing(boolean playing);
    /**
     * Adds the built model to the controller (EpoxyModel.addTo), ending a chain of setters.
     */
    void addTo(com.airbnb.epoxy.EpoxyController controller);
}
