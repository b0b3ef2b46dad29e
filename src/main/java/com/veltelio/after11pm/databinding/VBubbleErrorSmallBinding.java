/*
 * Binds v_bubble_error_small: its views go straight into the supplied parent, which then acts as
 * the binding root for its single error text view.
 */
package com.veltelio.after11pm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.veltelio.after11pm.R;

/**
 * Binding of v_bubble_error_small, a merge layout inflated into its error bubble view.
 */
public final class VBubbleErrorSmallBinding implements ViewBinding {
    private final View rootView;
    public final TextView errorTextView;

    private VBubbleErrorSmallBinding(View rootView, TextView errorTextView) {
        this.rootView = rootView;
        this.errorTextView = errorTextView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static VBubbleErrorSmallBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // Without an attach flag the layout is always added to parent and parent is then searched,
        // so null must be refused up front.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.v_bubble_error_small, parent);
        // Binding the parent means getRoot returns the caller's own view group rather than a new
        // one.
        return bind(parent);
    }

    /**
     * Works on any View holding an errorTextView descendant; the root keeps its plain View type
     * with no cast.
     */
    public static VBubbleErrorSmallBinding bind(View rootView) {
        int id = R.id.errorTextView;
        TextView errorTextView = ViewBindings.findChildViewById(rootView, id);
        if (errorTextView == null) {
            // Raised when errorTextView is absent from the given view; the message includes that
            // id's full resource name.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new VBubbleErrorSmallBinding(rootView, errorTextView);
    }
}
