package app.chat.epoxy;

import android.view.View;

import com.veltelio.after11pm.R;
import com.veltelio.after11pm.presentation.content.readmore.fragments.ReadMoreFragment;
import com.veltelio.after11pm.presentation.content.replay.fragments.ReplayStoryFragment;
import com.veltelio.after11pm.presentation.feed.fragments.StoryGroupFragment;
import com.veltelio.after11pm.presentation.feed.view.UpdateAlertView;
import com.veltelio.after11pm.presentation.settings.fragments.ContactUsFragment;
import com.veltelio.after11pm.presentation.settings.fragments.DevelopersMenuFragment;
import com.veltelio.after11pm.presentation.settings.fragments.WebViewFragment;
import com.veltelio.after11pm.presentation.story.fragment.ComingSoonFragment;
import app.story.epoxy.SettingsEpoxyModel;
import app.feed.RetryModel;
import app.story3.StoryPresenter;

/**
 * One listener class serves many click sites. The kind picks the branch and fixes which type owner
 * must be. A mismatched pair fails with ClassCastException on the first click, not at
 * construction.
 */
public final class FragmentClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;

    /**
     * Nothing here checks owner against kind, so callers must pass the owner type that the
     * matching case casts to.
     */
    public FragmentClickListener(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        // Any kind outside 0 to 16, including a negative one, goes to the default branch and is
        // treated as a ComingSoonFragment.
        switch (kind) {
            case 0: {
                // Model callbacks in these cases are optional. When one is null, the click does
                // nothing.
                StickerMessageModel model = (StickerMessageModel) owner;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(model, "this$0");
                kotlin.jvm.functions.Function0<kotlin.Unit> onAvatarClick = model.onAvatarClick;
                if (onAvatarClick != null) {
                    onAvatarClick.d();
                }
                return;
            }
            case 1: {
                ImageMessageModel3 model = (ImageMessageModel3) owner;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(model, "this$0");
                // This branch passes caption, while kinds 4 and 6 pass message and label. The
                // argument depends on the model type, not on the callback's name.
                kotlin.jvm.functions.Function1 onUrlClick = model.onUrlClick;
                if (onUrlClick != null) {
                    onUrlClick.b(model.caption);
                }
                return;
            }
            case 2: {
                CallMessageModel model = (CallMessageModel) owner;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(model, "this$0");
                kotlin.jvm.functions.Function0<kotlin.Unit> onAcceptClick = model.onAcceptClick;
                if (onAcceptClick != null) {
                    onAcceptClick.d();
                }
                return;
            }
            case 3: {
                AudioMessageModel model = (AudioMessageModel) owner;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(model, "this$0");
                kotlin.jvm.functions.Function1 onMessageClick = model.onMessageClick;
                if (onMessageClick != null) {
                    onMessageClick.b(model.message);
                }
                return;
            }
            case 4: {
                ImageMessageModel model = (ImageMessageModel) owner;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(model, "this$0");
                kotlin.jvm.functions.Function1 onImageClick = model.onImageClick;
                if (onImageClick != null) {
                    onImageClick.b(model.message);
                }
                return;
            }
            case 5: {
                ClickableMessageModel model = (ClickableMessageModel) owner;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(model, "this$0");
                kotlin.jvm.functions.Function0<kotlin.Unit> onClick = model.onClick;
                if (onClick != null) {
                    onClick.d();
                }
                return;
            }
            case 6: {
                ImageMessageModel2 model = (ImageMessageModel2) owner;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(model, "this$0");
                kotlin.jvm.functions.Function1 onImageClick = model.onImageClick;
                if (onImageClick != null) {
                    onImageClick.b(model.label);
                }
                return;
            }
            case 7: {
                ReadMoreFragment fragment = (ReadMoreFragment) owner;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Kinds 7 and 8 make the same call with the same destination id and flag. If one
                // changes, change the other too.
                androidx.navigation.fragment.NavHostFragment.findNavController(fragment).m(R.id.feedFragment, false);
                return;
            }
            case 8: {
                ReplayStoryFragment fragment = (ReplayStoryFragment) owner;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                androidx.navigation.fragment.NavHostFragment.findNavController(fragment).m(R.id.feedFragment, false);
                return;
            }
            case 9: {
                SettingsEpoxyModel model = (SettingsEpoxyModel) owner;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(model, "this$0");
                kotlin.jvm.functions.Function0<kotlin.Unit> settingsClickListener = model.settingsClickListener;
                if (settingsClickListener != null) {
                    settingsClickListener.d();
                }
                return;
            }
            case 10: {
                RetryModel model = (RetryModel) owner;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(model, "this$0");
                kotlin.jvm.functions.Function0<kotlin.Unit> onRetry = model.onRetry;
                if (onRetry != null) {
                    onRetry.d();
                }
                return;
            }
            case 11: {
                StoryGroupFragment fragment = (StoryGroupFragment) owner;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Kinds 11, 13, 14 and 16 all make this same call on their fragment.
                androidx.navigation.fragment.NavHostFragment.findNavController(fragment).l();
                return;
            }
            case 12: {
                UpdateAlertView alertView = (UpdateAlertView) owner;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(alertView, "this$0");
                alertView.handleClick();
                return;
            }
            case 13: {
                ContactUsFragment fragment = (ContactUsFragment) owner;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                androidx.navigation.fragment.NavHostFragment.findNavController(fragment).l();
                return;
            }
            case 14: {
                DevelopersMenuFragment fragment = (DevelopersMenuFragment) owner;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                androidx.navigation.fragment.NavHostFragment.findNavController(fragment).l();
                return;
            }
            case 15: {
                // Only an ActionItem is accepted here. Any other DeveloperItem fails at the cast
                // below.
                DevelopersMenuFragment.DeveloperItem item = (DevelopersMenuFragment.DeveloperItem) owner;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, "$item");
                ((DevelopersMenuFragment.DeveloperItem.ActionItem) item).action.d();
                return;
            }
            case 16: {
                WebViewFragment fragment = (WebViewFragment) owner;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                androidx.navigation.fragment.NavHostFragment.findNavController(fragment).l();
                return;
            }
            default: {
                ComingSoonFragment fragment = (ComingSoonFragment) owner;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                StoryPresenter viewModel = fragment.viewModel;
                // An unset viewModel ends the click with an exception. throw null makes sure
                // events is never reached through a null viewModel.
                if (viewModel == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                viewModel.events.j(null);
                return;
            }
        }
    }
}
