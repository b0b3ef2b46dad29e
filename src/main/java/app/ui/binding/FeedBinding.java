/*
 * Holds the views of a feed layout, namely three icons, three text views and an EpoxyRecyclerView,
 * each stored once by the constructor in a public final field that callers read directly.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;

public final class FeedBinding {
    public final TextView bodyText;
    public final TextView footerText;
    public final TextView headingText;
    public final ImageView firstIcon;
    public final EpoxyRecyclerView recyclerView;
    public final ImageView secondIcon;
    public final ImageView thirdIcon;

    /**
     * Arguments are assigned by position, and the three ImageView parameters sit next to each
     * other, so swapping them at a call site still compiles but binds the icons to the wrong
     * fields.
     */
    public FeedBinding(ConstraintLayout constraintLayout, ImageView imageView, ImageView imageView2, ImageView imageView3, TextView textView, EpoxyRecyclerView epoxyRecyclerView, TextView textView2, TextView textView3) {
        this.firstIcon = imageView;
        this.secondIcon = imageView2;
        this.thirdIcon = imageView3;
        this.headingText = textView;
        this.recyclerView = epoxyRecyclerView;
        this.bodyText = textView2;
        this.footerText = textView3;
    }
}
