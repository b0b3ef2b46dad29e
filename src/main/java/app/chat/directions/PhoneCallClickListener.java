package app.chat.directions;

import android.view.View;

import com.veltelio.after11pm.presentation.content.chat.fragments.PhoneCallFragment;
import kotlin.jvm.internal.Intrinsics;

/**
 * Click handler for a PhoneCallFragment: 0 declines the call, and any other value hangs up.
 */
public final class PhoneCallClickListener implements View.OnClickListener {
    // Selects which of the fragment's click actions runs
    public final int action;
    public final PhoneCallFragment fragment;

    public PhoneCallClickListener(PhoneCallFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // Negative and out-of-range values all take the hang-up branch.
        switch (action) {
            case 0: {
                PhoneCallFragment fragment = this.fragment;
                int i = PhoneCallFragment.DEFAULT_ARGUMENT;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.declineCall();
                return;
            }
            default: {
                PhoneCallFragment fragment = this.fragment;
                int i = PhoneCallFragment.DEFAULT_ARGUMENT;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.hangUpCall();
                return;
            }
        }
    }
}
