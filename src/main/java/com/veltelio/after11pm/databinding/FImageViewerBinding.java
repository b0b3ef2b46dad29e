/*
 * Holds the full-screen viewer's root FrameLayout and its two ImageViews, looked up once by id so
 * callers reach them as plain fields. inflate builds the layout detached, adds it to the parent
 * only when asked, then hands it to bind. bind checks the close button first and the image second.
 * The first view it cannot find raises a NullPointerException naming that view's resource.
 */
package com.veltelio.after11pm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.veltelio.after11pm.R;

/**
 * Binding of f_image_viewer (the full-screen image viewer).
 */
public final class FImageViewerBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final ImageView closeButtonView;
    public final ImageView imageView;

    private FImageViewerBinding(FrameLayout rootView, ImageView closeButtonView, ImageView imageView) {
        this.rootView = rootView;
        this.closeButtonView = closeButtonView;
        this.imageView = imageView;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static FImageViewerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false and adding afterwards keeps the inflated layout, not the
        // parent, as the view bind receives; parent must be non-null whenever attachToParent is
        // true.
        View root = inflater.inflate(R.layout.f_image_viewer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FImageViewerBinding bind(View rootView) {
        int id;
        id = R.id.closeButtonView;
        ImageView closeButtonView = ViewBindings.findChildViewById(rootView, id);
        if (closeButtonView == null) {
            throw missing(rootView, id);
        }
        id = R.id.imageView;
        ImageView imageView = ViewBindings.findChildViewById(rootView, id);
        if (imageView == null) {
            throw missing(rootView, id);
        }
        // The cast requires the layout's root to be a FrameLayout; any other root makes bind fail
        // with ClassCastException.
        return new FImageViewerBinding((FrameLayout) rootView, closeButtonView, imageView);
    }

    /**
     * Returns rather than throws the exception so callers write throw missing(...);
     * getResourceName gives the full resource name of the absent view's id.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
