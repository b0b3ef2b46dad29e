package app.chat.directions;

import android.view.View;

import com.veltelio.after11pm.presentation.content.chat.fragments.VideoFragment;
import androidx.navigation.fragment.NavHostFragment;
import kotlin.jvm.internal.Intrinsics;

/**
 * Click handler bound to a VideoFragment; the action fixed at construction picks one of two
 * behaviours.
 */
public final class VideoFragmentClickListener implements View.OnClickListener {
    // Selects which of the fragment's click actions runs
    public final int action;
    public final VideoFragment fragment;

    public VideoFragmentClickListener(VideoFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // Only 0 takes the first branch; any other value, negatives included, toggles the
        // controls.
        switch (action) {
            case 0: {
                VideoFragment fragment = this.fragment;
                int i = VideoFragment.startPosition;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                NavHostFragment.findNavController(fragment).navigateUp();
                return;
            }
            default: {
                VideoFragment fragment = this.fragment;
                int i = VideoFragment.startPosition;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.toggleControls();
                return;
            }
        }
    }
}
