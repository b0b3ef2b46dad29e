/*
 * Holds the views of a poster card rooted in a FrameLayout, namely two images and six text views,
 * each in a public final field.
 */
package app.ui.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

public final class PosterCardBinding {
    public final TextView actionView;
    public final ImageView badgeView;
    public final TextView captionView;
    public final TextView footerView;
    public final ImageView iconView;
    public final TextView subtitleView;
    public final TextView titleView;
    public final TextView valueView;

    /**
     * The two ImageViews go to iconView and then badgeView, and the six TextViews go to title,
     * subtitle, caption, footer, value and action in that order. Reordering arguments of the same
     * type still compiles but mislabels the views.
     */
    public PosterCardBinding(FrameLayout frameLayout, ImageView imageView, ImageView imageView2, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6) {
        this.iconView = imageView;
        this.badgeView = imageView2;
        this.titleView = textView;
        this.subtitleView = textView2;
        this.captionView = textView3;
        this.footerView = textView4;
        this.valueView = textView5;
        this.actionView = textView6;
    }
}
