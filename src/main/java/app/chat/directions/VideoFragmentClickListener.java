/*
 * Handles two clicks on a VideoFragment, picked by the action code given at construction: 0 calls
 * l() on the object that d_2.p returns for the fragment, and any other value toggles the playback
 * controls.
 */
package app.chat.directions;

import android.view.View;

import com.veltelio.after11pm.presentation.content.chat.fragments.VideoFragment;
import jf.d_2;
import sj.Intrinsics;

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
        switch (action) {
            case 0: {
                VideoFragment fragment = this.fragment;
                int i = VideoFragment.startPosition;
                Intrinsics.f(fragment, "this$0");
                d_2.p(fragment).l();
                return;
            }
            // Any code other than 0, not only 1, toggles the controls here.
            default: {
                VideoFragment fragment = this.fragment;
                int i = VideoFragment.startPosition;
                Intrinsics.f(fragment, "this$0");
                fragment.toggleControls();
                return;
            }
        }
    }
}
