/*
 * Wraps an inflated tooltip bubble with its arrow child, which bind looks up once.
 */
package ui;

import android.view.View;

import androidx.viewbinding.ViewBindings;

import com.veltelio.after11pm.R;

/**
 * Views of v_bubble_tooltip: the bubble root and its arrow.
 */
public final class TooltipBubbleBinding {
    public final View rootView;
    public final View arrow;

    private TooltipBubbleBinding(View rootView, View arrow) {
        this.rootView = rootView;
        this.arrow = arrow;
    }

    public View getRoot() {
        return rootView;
    }

    /**
     * This is the only way to build one: a bubble with no arrow child fails at once with a
     * NullPointerException naming the missing id, so no binding ever holds a null arrow.
     */
    public static TooltipBubbleBinding bind(View view) {
        View arrow = ViewBindings.findChildViewById(view, R.id.arrow);
        if (arrow != null) {
            return new TooltipBubbleBinding(view, arrow);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.arrow)));
    }
}
