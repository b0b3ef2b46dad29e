package app.chat.epoxy;

import android.view.View;

/**
 * Click listener for ChatMessageModel. Kind 0 is the effect click, and every other kind is the
 * message click.
 */
public final class OwnerActionClickListener implements View.OnClickListener {
    public final int kind;
    public final ChatMessageModel owner;

    public OwnerActionClickListener(ChatMessageModel chatMessageModel, int kind) {
        this.kind = kind;
        this.owner = chatMessageModel;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        ChatMessageModel model = this.owner;
        switch (kind) {
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(model, "this$0");
                // A null callback makes the click a no-op. Neither branch passes an argument.
                kotlin.jvm.functions.Function0<kotlin.Unit> onEffectClick = model.onEffectClick;
                if (onEffectClick != null) {
                    onEffectClick.d();
                    return;
                }
                return;
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(model, "this$0");
                kotlin.jvm.functions.Function0<kotlin.Unit> onMessageClick = model.onMessageClick;
                if (onMessageClick != null) {
                    onMessageClick.d();
                    return;
                }
                return;
        }
    }
}
