/*
 * Forwards a click on a story card view to the card model's click callback, passing the card's
 * storyId.
 */
package app.feed;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import rj.l_2;

public final class ModelClickListener implements View.OnClickListener {
    public final int kind;
    public final StoryCardModel owner;

    @Override
    public final void onClick(View view) {
        // Kind 0 and every other kind make the same call. The listener and storyId are read from
        // the owner at click time, so values set after this listener was built are used, and a
        // null callback turns the click into a no-op.
        switch (kind) {
            case 0: {
                StoryCardModel owner = this.owner;
                Function1<? super String, Unit> listener = owner.clickListener;
                if (listener != null) {
                    listener.invoke(owner.storyId);
                }
                return;
            }
            default: {
                StoryCardModel owner = this.owner;
                Function1<? super String, Unit> listener = owner.clickListener;
                if (listener != null) {
                    listener.invoke(owner.storyId);
                }
                return;
            }
        }
    }

    public ModelClickListener(StoryCardModel owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }
}
