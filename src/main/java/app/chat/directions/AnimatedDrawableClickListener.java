package app.chat.directions;

import android.content.Context;
import android.view.View;

import androidx.constraintlayout.motion.widget.MotionLayout;

import app.notes.nav.PreviousPageAction;
import app.ui.BaseNavFragment;
import com.veltelio.after11pm.databinding.FPhoneCallBinding;
import com.veltelio.after11pm.R;
import com.veltelio.after11pm.presentation.content.chat.fragments.PhoneCallFragment;
import com.veltelio.after11pm.presentation.content.notes.fragments.NotesFragment;
import kotlin.jvm.internal.Intrinsics;
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat;

/**
 * Click handler whose fragment type depends on action: 0 needs a PhoneCallFragment and any other
 * value a NotesFragment; a mismatch fails with ClassCastException.
 */
public final class AnimatedDrawableClickListener implements View.OnClickListener {
    // Selects which of the fragment's click actions runs
    public final int action;
    public final BaseNavFragment fragment;
    public final View view;

    public AnimatedDrawableClickListener(BaseNavFragment fragment, View view, int action) {
        this.action = action;
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: {
                PhoneCallFragment fragment = (PhoneCallFragment) this.fragment;
                View view = this.view;
                int i = PhoneCallFragment.DEFAULT_ARGUMENT;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(view, "$view");
                Context context = view.getContext();
                // The animated vector drawable comes from the public AndroidX factory, which falls
                // back to inflating the XML below API 24 and answers null when it cannot be read.
                AnimatedVectorDrawableCompat animatedVectorDrawableCompat = AnimatedVectorDrawableCompat.create(context, R.drawable.ic_phone_call_animated);
                FPhoneCallBinding playerScreenBinding = fragment.binding;
                Intrinsics.checkNotNull(playerScreenBinding);
                // A null drawable here clears the image.
                playerScreenBinding.callButton.setImageDrawable(animatedVectorDrawableCompat);
                playerScreenBinding = fragment.binding;
                Intrinsics.checkNotNull(playerScreenBinding);
                // Removing the listener means this branch runs at most once until a listener is
                // set again, so later taps cannot restart the animation.
                playerScreenBinding.callButton.setOnClickListener(null);
                playerScreenBinding = fragment.binding;
                Intrinsics.checkNotNull(playerScreenBinding);
                playerScreenBinding.getRoot().transitionToEnd();
                // The drawable starts only after it is on the view, and a null drawable skips the
                // start.
                if (animatedVectorDrawableCompat != null) {
                    animatedVectorDrawableCompat.start();
                    return;
                }
                return;
            }
            default: {
                NotesFragment notesFragment = (NotesFragment) this.fragment;
                View view = this.view;
                int i = NotesFragment.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(notesFragment, "this$0");
                Intrinsics.checkNotNullParameter(view, "$view");
                // The view captured at construction goes to the page action together with the
                // fragment.
                notesFragment.navigator.execute(new PreviousPageAction(notesFragment, view));
                return;
            }
        }
    }
}
