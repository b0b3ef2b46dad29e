/*
 * Keeps three views assigned once in the constructor; getRoot returns the same public root field,
 * so both reach one view.
 */
package bindings;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Views of f_feedback_sent: the root, the "sent" animation and the title.
 */
public final class FFeedbackSentBinding {
    public final ConstraintLayout root;
    public final LottieAnimationView lottieAnimation;
    public final TextView tvTitle;

    /**
     * The animation view is only stored here; starting, looping or stopping it is left to the code
     * that uses this binding.
     */
    public FFeedbackSentBinding(ConstraintLayout root, LottieAnimationView lottieAnimation, TextView tvTitle) {
        this.root = root;
        this.lottieAnimation = lottieAnimation;
        this.tvTitle = tvTitle;
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
