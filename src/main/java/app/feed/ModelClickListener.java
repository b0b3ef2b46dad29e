package app.feed;

import kotlin.jvm.functions.Function1;
import android.view.View;

import Function1;

public final class ModelClickListener implements View.OnClickListener {
    public final int kind;
    public final StoryCardModel owner;

    @Override
    public final void onClick(View view) {
        // Both branches read the owner's listener and story id at click time, so later changes to
        // either are seen. A null listener means the click is ignored.
        switch (kind) {
            case 0: {
                StoryCardModel owner = this.owner;
                l_2 listener = owner.clickListener;
                if (listener != null) {
                    listener.b(owner.storyId);
                }
                return;
            }
            default: {
                StoryCardModel owner = this.owner;
                l_2 listener = owner.clickListener;
                if (listener != null) {
                    listener.b(owner.storyId);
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
