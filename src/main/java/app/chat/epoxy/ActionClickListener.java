/*
 * Routes a click on a chat audio message view to the AudioMessageModel2 it was built with, running
 * that model's onPlayClick callback.
 */
package app.chat.epoxy;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Branch selector read in onClick; any value other than 0 takes the default branch, and both
     * branches invoke the same onPlayClick field.
     */
    public final int type;
    public final AudioMessageModel2 model;

    public ActionClickListener(AudioMessageModel2 audioMessageModel2, int type) {
        this.type = type;
        this.model = audioMessageModel2;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                AudioMessageModel2 owner = this.model;

                Function0<Unit> onPlayClick = owner.onPlayClick;
                // A model with no play listener leaves onPlayClick null, so the click is then
                // ignored instead of throwing.
                if (onPlayClick != null) {
                    onPlayClick.invoke();
                }
                break;
            default:
                AudioMessageModel2 owner2 = this.model;

                Function0<Unit> callback = owner2.onPlayClick;
                if (callback != null) {
                    callback.invoke();
                }
        }
    }
}
