package app.chat.directions;

import android.view.View;

import app.injection2.EpisodePlayerViewModel;
import com.veltelio.after11pm.presentation.content.chat.fragments.ChatFragment;
import episode.EpisodeViewModel;
import kotlin.jvm.internal.Intrinsics;

/**
 * Click handler for a ChatFragment's view model: 0 closes the episode, 1 flushes pending
 * navigation, any other value retries the download.
 */
public final class ChatFragmentActionListener implements View.OnClickListener {
    // Selects which of the fragment's click actions runs
    public final int action;
    public final ChatFragment fragment;

    public ChatFragmentActionListener(ChatFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // Values other than 0 and 1, negatives and large numbers alike, all reach retryDownload.
        switch (action) {
            case 0: {
                ChatFragment fragment = this.fragment;
                int i = ChatFragment.NONE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                EpisodeViewModel viewModel = fragment.viewModel;
                // Every branch ends in an exception if viewModel is still null when the tap
                // arrives, and none of the actions runs.
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                viewModel.closeEpisode();
                return;
            }
            case 1: {
                ChatFragment fragment = this.fragment;
                int i = ChatFragment.NONE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                EpisodePlayerViewModel viewModel = fragment.viewModel;
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                viewModel.flushPendingNavigation();
                return;
            }
            default: {
                ChatFragment fragment = this.fragment;
                int i = ChatFragment.NONE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                EpisodeViewModel viewModel = fragment.viewModel;
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                viewModel.retryDownload();
                return;
            }
        }
    }
}
