package app.chat.directions;

import android.view.View;

import app.injection2.EpisodePlayerViewModel;
import com.veltelio.after11pm.presentation.content.chat.fragments.ChatFragment;
import androidx.navigation.fragment.NavHostFragment;
import kotlin.jvm.internal.Intrinsics;

/**
 * Click handler bound to a ChatFragment; the action fixed at construction decides which of two
 * behaviours a tap triggers.
 */
public final class ChatFragmentClickListener implements View.OnClickListener {
    // Selects which of the fragment's click actions runs
    public final int action;
    public final ChatFragment fragment;

    public ChatFragmentClickListener(ChatFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // Only 0 takes the first branch; every other value, negatives included, runs the default
        // branch.
        switch (action) {
            case 0: {
                ChatFragment fragment = this.fragment;
                int i = ChatFragment.NONE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                NavHostFragment.findNavController(fragment).navigateUp();
                return;
            }
            default: {
                ChatFragment fragment = this.fragment;
                int i = ChatFragment.NONE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                EpisodePlayerViewModel viewModel = fragment.viewModel;
                // The throw is reached only while the fragment's viewModel is unset, so such a tap
                // ends in an exception and is not skipped.
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                viewModel.flushPendingNavigation();
                return;
            }
        }
    }
}
