/*
 * Turns a view click into a call of the onRetryClick callback stored on an ImageMessageModel,
 * reading the callback at click time and doing nothing when none is set.
 */
package app.chat.epoxy;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

// Both variants invoke the model's retry callback.
public final class ActionClickListener2 implements View.OnClickListener {

    /**
     * Picks the switch branch: 0 takes the first case, every other value takes the default.
     */
    public final int type;

    public final ImageMessageModel model;

    public ActionClickListener2(ImageMessageModel imageMessageModel, int type) {
        this.type = type;
        this.model = imageMessageModel;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                ImageMessageModel imageMessageModel = this.model;
                // Kotlin null check on the model; a null model fails here before the callback
                // field is read.
                Intrinsics.checkNotNullParameter(imageMessageModel, "this$0");
                Function0<Unit> function0 = imageMessageModel.onRetryClick;
                if (function0 != null) {
                    function0.invoke();
                    break;
                }
                break;
            default:
                ImageMessageModel imageMessageModel2 = this.model;
                Intrinsics.checkNotNullParameter(imageMessageModel2, "this$0");
                Function0<Unit> function02 = imageMessageModel2.onRetryClick;
                if (function02 != null) {
                    function02.invoke();
                    break;
                }
                break;
        }
    }
}
