/*
 * Binds the incoming-call screen: six child views of the MotionLayout root are looked up by id and
 * kept as fields, plus two alias fields. inflate builds the layout detached and adds it to the
 * parent only when asked. It then defers to bind, which checks the views in a fixed nested order.
 * Only a root holding all six yields a binding. Otherwise a NullPointerException names the first
 * view found missing.
 */
package com.veltelio.after11pm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;
import com.veltelio.after11pm.R;

/**
 * Binding of f_phone_call (the incoming-call MotionLayout).
 */
public final class FPhoneCallBinding implements ViewBinding {
    private final MotionLayout rootView;
    public final ImageView callButton;
    public final TextView callerInfoView;
    public final TextView callerNameView;
    public final ImageView declineButton;
    public final PlayerView playerView;
    public final ImageView previewImageView;
    // The accept button and the MotionLayout under the names the call's accept listener
    // (AnimatedDrawableClickListener kind 0) reads them by.
    public final ImageView leftImage;
    public final MotionLayout pagerContainer;

    /**
     * Takes only the seven real views; the two alias fields are filled from callButton and
     * rootView rather than passed in.
     */
    private FPhoneCallBinding(MotionLayout rootView, ImageView callButton, TextView callerInfoView, TextView callerNameView, ImageView declineButton, PlayerView playerView, ImageView previewImageView) {
        this.rootView = rootView;
        this.callButton = callButton;
        this.callerInfoView = callerInfoView;
        this.callerNameView = callerNameView;
        this.declineButton = declineButton;
        this.playerView = playerView;
        this.previewImageView = previewImageView;
        // leftImage and callButton hold the same ImageView, so a listener set through either name
        // lands on the one view; likewise pagerContainer is the root itself.
        this.leftImage = callButton;
        this.pagerContainer = rootView;
    }

    @Override
    public MotionLayout getRoot() {
        return rootView;
    }

    public static FPhoneCallBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attach is false here so the returned view is the layout's own root; parent must be
        // non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.f_phone_call, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FPhoneCallBinding bind(View rootView) {
        // id is reassigned just before each lookup, so when a lookup returns null the fall-through
        // keeps that view's id; for example, if callerNameView is absent, id still holds
        // R.id.callerNameView when the throw below runs.
        int id = R.id.callButton;
        ImageView callButton = ViewBindings.findChildViewById(rootView, id);
        if (callButton != null) {
            id = R.id.callerInfoView;
            TextView callerInfoView = ViewBindings.findChildViewById(rootView, id);
            if (callerInfoView != null) {
                id = R.id.callerNameView;
                TextView callerNameView = ViewBindings.findChildViewById(rootView, id);
                if (callerNameView != null) {
                    id = R.id.declineButton;
                    ImageView declineButton = ViewBindings.findChildViewById(rootView, id);
                    if (declineButton != null) {
                        id = R.id.playerView;
                        PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
                        if (playerView != null) {
                            id = R.id.previewImageView;
                            ImageView previewImageView = ViewBindings.findChildViewById(rootView, id);
                            if (previewImageView != null) {
                                // Reached only when every lookup succeeded; the cast requires the
                                // layout root to be a MotionLayout.
                                return new FPhoneCallBinding((MotionLayout) rootView, callButton, callerInfoView, callerNameView, declineButton, playerView, previewImageView);
                            }
                        }
                    }
                }
            }
        }
        // The message carries the full resource name of the last id tried, which is the first
        // missing view in lookup order.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
