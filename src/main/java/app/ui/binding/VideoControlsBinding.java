/*
 * Carries the views of three video-related layouts in one set of broadly typed fields, with
 * declaredType recording which constructor ran. Type 0 is a ConstraintLayout-rooted layout with
 * two Guidelines, type 1 a FrameLayout-rooted layout with a LinearLayout and Guidelines, and type
 * 2 a FrameLayout-rooted player layout with a PlayerView and a SeekBar. getRoot reads declaredType
 * to pick the root. Callers must check it before casting other fields, since the same field holds
 * a different view type in each form.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.exoplayer2.ui.PlayerView;

public final class VideoControlsBinding {
    public final ImageView artworkView;
    // Tells which of the layouts below this binding was built from.
    public final int declaredType;
    /**
     * containerView is the root FrameLayout in types 1 and 2 but an ImageView in type 0.
     */
    public final View containerView;
    public final View controlsView;
    public final TextView durationText;
    public final View endGuide;
    public final ConstraintLayout rootLayout;
    public final View startGuide;
    public final ImageView thumbnailView;
    public final TextView timeText;
    /**
     * Type 1 (f_story_coming_soon) only: the cover, description and title views under the names the
     * coming-soon observers read them by (the same views as thumbnailView, timeText and
     * durationText).
     */
    public ImageView coverImageView;
    public TextView descriptionView;
    public TextView titleView;

    /**
     * Type 0: the root is rootLayout, startGuide and endGuide are Guidelines, and controlsView is
     * a TextView, while the three alias fields stay null.
     */
    public VideoControlsBinding(ConstraintLayout rootLayout, ImageView artworkView, ImageView thumbnailView, ImageView containerView, TextView timeText, Guideline startGuide, TextView durationText, Guideline endGuide, TextView controlsView) {
        this.declaredType = 0;
        this.rootLayout = rootLayout;
        this.artworkView = artworkView;
        this.thumbnailView = thumbnailView;
        this.containerView = containerView;
        this.timeText = timeText;
        this.startGuide = startGuide;
        this.durationText = durationText;
        this.endGuide = endGuide;
        this.controlsView = controlsView;
    }

    /**
     * Returns the layout's root: rootLayout for type 0, and containerView cast to FrameLayout for
     * types 1 and 2, whose constructors store a FrameLayout there.
     */
    public final View getRoot() {
        switch (declaredType) {
            case 0:
                return rootLayout;
            case 1:
                return (FrameLayout) containerView;
            // Type 2 takes this branch.
            default:
                return (FrameLayout) containerView;
        }
    }

    /**
     * Type 2: controlsView holds the PlayerView and startGuide the SeekBar, while rootLayout is an
     * inner ConstraintLayout rather than the root, and the alias fields stay null.
     */
    public VideoControlsBinding(FrameLayout containerView, ImageView artworkView, ConstraintLayout rootLayout, TextView timeText, TextView durationText, ImageView thumbnailView, PlayerView controlsView, SeekBar startGuide, View endGuide) {
        this.declaredType = 2;
        this.containerView = containerView;
        this.artworkView = artworkView;
        this.rootLayout = rootLayout;
        this.timeText = timeText;
        this.durationText = durationText;
        this.thumbnailView = thumbnailView;
        this.controlsView = controlsView;
        this.startGuide = startGuide;
        this.endGuide = endGuide;
    }

    /**
     * Type 1: controlsView holds the LinearLayout and rootLayout an inner ConstraintLayout. This
     * is the only constructor that sets the alias fields, which are not final.
     */
    public VideoControlsBinding(FrameLayout containerView, ImageView artworkView, LinearLayout controlsView, ConstraintLayout rootLayout, ImageView thumbnailView, TextView timeText, Guideline startGuide, Guideline endGuide, TextView durationText) {
        this.declaredType = 1;
        this.containerView = containerView;
        this.artworkView = artworkView;
        this.controlsView = controlsView;
        this.rootLayout = rootLayout;
        this.thumbnailView = thumbnailView;
        this.timeText = timeText;
        this.startGuide = startGuide;
        this.endGuide = endGuide;
        this.durationText = durationText;
        this.coverImageView = thumbnailView;
        this.descriptionView = timeText;
        this.titleView = durationText;
    }
}
