/*
 * Binds the story screen layout. inflate builds the view tree from R.layout.story, and bind looks
 * up thirteen required children by id and hands them to the constructor. The constructor stores
 * every child twice, once under a short role name and once under the name of its layout id, so
 * both sets of fields point at the same view objects. bind either returns a complete binding or
 * throws, so a binding returned by bind has no null field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.veltelio.after11pm.R;

import com.veltelio.after11pm.presentation.common.view.BubbleErrorView;
import com.veltelio.after11pm.presentation.story.view.SmoothProgressBar;
import com.google.android.exoplayer2.ui.PlayerView;

public final class StoryBinding {
    /**
     * Role-named fields. Each holds the same object as one id-named field below, so a change made
     * through either name affects the one shared view.
     */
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
    // The same views under the names of their layout ids.
    private final ConstraintLayout rootView;
    public final ImageView backButton;
    public final LinearLayout sliceContainer;
    public final ImageView closeButton;
    public final ImageView imageView;
    public final View rightClickZone;
    public final PlayerView playerView;
    public final ViewSwitcher viewSwitcher;
    public final SmoothProgressBar progressBarView;
    public final AppCompatImageView gradientOverlayView;
    public final View leftClickZone;
    public final BubbleErrorView errorPopupView;
    public final ImageView replayButton;
    public final TextView buttonView;

    /**
     * Fourteen arguments assign by position, with several
     * ImageView and View parameters next to each other, so a reordered call site still compiles
     * but binds the wrong views.
     */
    public StoryBinding(ConstraintLayout constraintLayout, ImageView imageView, TextView textView, ImageView imageView2, BubbleErrorView bubbleErrorView, AppCompatImageView appCompatImageView, ImageView imageView3, View view, PlayerView playerView, SmoothProgressBar smoothProgressBar, ImageView imageView4, View view2, LinearLayout linearLayout, ViewSwitcher viewSwitcher) {
        // Role-named fields come first. For example, avatarView here and backButton below both
        // receive the first ImageView argument.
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
        // Id-named fields, each matching the R.id that bind used to find the view. The root is
        // private and is read through getRoot.
        this.rootView = constraintLayout;
        this.backButton = imageView;
        this.buttonView = textView;
        this.closeButton = imageView2;
        this.errorPopupView = bubbleErrorView;
        this.gradientOverlayView = appCompatImageView;
        this.imageView = imageView3;
        this.leftClickZone = view;
        this.playerView = playerView;
        this.progressBarView = smoothProgressBar;
        this.replayButton = imageView4;
        this.rightClickZone = view2;
        this.sliceContainer = linearLayout;
        this.viewSwitcher = viewSwitcher;
    }

    /**
     * Returns the ConstraintLayout that bind cast the inflated root to.
     */
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with attachToParent false, so inflate returns the layout's own root rather than
     * parent, and then adds that root to parent only when attachToParent is true. parent is
     * touched only in that case. Because addView runs before bind, the root stays attached even
     * when bind then throws for a missing child.
     */
    public static StoryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.story, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the children up in a fixed order and writes each id into id just before its lookup.
     * When a lookup returns null, the nesting falls through with id still holding that child's id.
     * For example, if backButton and buttonView are found but closeButton is not, id is
     * R.id.closeButton and the exception names that resource.
     */
    public static StoryBinding bind(View rootView) {
        int id = R.id.backButton;
        // ViewBindings.findChildViewById searches the children of rootView for the id and returns
        // null when none matches, and that null drives the fall-through below.
        ImageView backButton = ViewBindings.findChildViewById(rootView, id);
        if (backButton != null) {
            id = R.id.buttonView;
            TextView buttonView = ViewBindings.findChildViewById(rootView, id);
            if (buttonView != null) {
                id = R.id.closeButton;
                ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
                if (closeButton != null) {
                    id = R.id.errorPopupView;
                    BubbleErrorView errorPopupView = ViewBindings.findChildViewById(rootView, id);
                    if (errorPopupView != null) {
                        id = R.id.gradientOverlayView;
                        AppCompatImageView gradientOverlayView = ViewBindings.findChildViewById(rootView, id);
                        if (gradientOverlayView != null) {
                            id = R.id.imageView;
                            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
                            if (imageView != null) {
                                id = R.id.leftClickZone;
                                View leftClickZone = ViewBindings.findChildViewById(rootView, id);
                                if (leftClickZone != null) {
                                    id = R.id.playerView;
                                    PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
                                    if (playerView != null) {
                                        id = R.id.progressBarView;
                                        SmoothProgressBar progressBarView = ViewBindings.findChildViewById(rootView, id);
                                        if (progressBarView != null) {
                                            id = R.id.replayButton;
                                            ImageView replayButton = ViewBindings.findChildViewById(rootView, id);
                                            if (replayButton != null) {
                                                id = R.id.rightClickZone;
                                                View rightClickZone = ViewBindings.findChildViewById(rootView, id);
                                                if (rightClickZone != null) {
                                                    id = R.id.sliceContainer;
                                                    LinearLayout sliceContainer = ViewBindings.findChildViewById(rootView, id);
                                                    if (sliceContainer != null) {
                                                        id = R.id.viewSwitcher;
                                                        ViewSwitcher viewSwitcher = ViewBindings.findChildViewById(rootView, id);
                                                        if (viewSwitcher != null) {
                                                            // The cast requires the root passed in to be a
                                                            // ConstraintLayout; any other root type throws
                                                            // ClassCastException after all thirteen lookups have
                                                            // succeeded.
                                                            return new StoryBinding((ConstraintLayout) rootView, backButton, buttonView, closeButton, errorPopupView, gradientOverlayView, imageView, leftClickZone, playerView, progressBarView, replayButton, rightClickZone, sliceContainer, viewSwitcher);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the numeric id into its
        // resource name for the message, and the failure is reported as a NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
