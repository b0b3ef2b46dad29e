package app.chat.epoxy;

import android.view.View;

/**
 * Click listener for StickerMessageModel. Kind 0 is the media click, and every other kind is the
 * avatar click.
 */
public final class ChatItemClickListener implements View.OnClickListener {
    public final int kind;
    public final StickerMessageModel owner;

    public ChatItemClickListener(StickerMessageModel stickerMessageModel, int kind) {
        this.kind = kind;
        this.owner = stickerMessageModel;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        StickerMessageModel model = this.owner;
        switch (kind) {
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(model, "this$0");
                // A null callback makes the click a no-op. The asset itself is passed, not the
                // view.
                kotlin.jvm.functions.Function1 onMediaClick = model.onMediaClick;
                if (onMediaClick != null) {
                    onMediaClick.b(model.mediaSource);
                    return;
                }
                return;
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(model, "this$0");
                kotlin.jvm.functions.Function0<kotlin.Unit> onAvatarClick = model.onAvatarClick;
                if (onAvatarClick != null) {
                    onAvatarClick.d();
                    return;
                }
                return;
        }
    }
}
