package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.veltelio.after11pm.presentation.common.view.BubbleErrorView;
import com.veltelio.after11pm.presentation.story.view.SmoothProgressBar;
import com.google.android.exoplayer2.ui.PlayerView;

/**
 * Story screen views, including the video player, progress bar, error bubble and a view switcher.
 */
public final class StoryBinding {
    public final ImageView avatarView;
    public final LinearLayout buttonsLayout;
    public final ImageView closeView;
    public final ImageView coverView;
    public final View divider;
    public final PlayerView videoView;
    public final ViewSwitcher switcher;
    public final SmoothProgressBar progressBar;
    public final AppCompatImageView menuIcon;
    public final View overlayView;
    public final BubbleErrorView errorView;
    public final ImageView nextView;
    public final TextView nameText;

    /**
     * The root ConstraintLayout is not kept. Fourteen arguments assign by position, with several
     * ImageView and View parameters next to each other, so a reordered call site still compiles
     * but binds the wrong views.
     */
    public StoryBinding(ConstraintLayout constraintLayout, ImageView imageView, TextView textView, ImageView imageView2, BubbleErrorView bubbleErrorView, AppCompatImageView appCompatImageView, ImageView imageView3, View view, PlayerView playerView, SmoothProgressBar smoothProgressBar, ImageView imageView4, View view2, LinearLayout linearLayout, ViewSwitcher viewSwitcher) {
        this.avatarView = imageView;
        this.nameText = textView;
        this.closeView = imageView2;
        this.errorView = bubbleErrorView;
        this.menuIcon = appCompatImageView;
        this.coverView = imageView3;
        this.overlayView = view;
        this.videoView = playerView;
        this.progressBar = smoothProgressBar;
        this.nextView = imageView4;
        this.divider = view2;
        this.buttonsLayout = linearLayout;
        this.switcher = viewSwitcher;
    }
}
