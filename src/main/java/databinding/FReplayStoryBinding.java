/*
 * Binds the four child views of f_replay_story under a FrameLayout root. inflate inflates without
 * attaching, optionally adds the root to the parent, and hands over to bind; bind looks each view
 * up by id in field order and throws as soon as one is missing, so only the first missing id is
 * named.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.veltelio.after11pm.R;

/**
 * Binding of f_replay_story (replay the story).
 */
public final class FReplayStoryBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final TextView backButton;
    public final TextView closeButton;
    public final ImageView coverImageView;
    public final TextView primaryButton;

    private FReplayStoryBinding(FrameLayout rootView, TextView backButton, TextView closeButton, ImageView coverImageView, TextView primaryButton) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.closeButton = closeButton;
        this.coverImageView = coverImageView;
        this.primaryButton = primaryButton;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static FReplayStoryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.f_replay_story, parent, false);
        // parent may be null only when attachToParent is false; otherwise addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FReplayStoryBinding bind(View rootView) {
        // id is reassigned before each lookup so that missing() reports the id of the view just
        // looked up.
        int id;
        id = R.id.backButton;
        TextView backButton = ViewBindings.findChildViewById(rootView, id);
        if (backButton == null) {
            throw missing(rootView, id);
        }
        id = R.id.closeButton;
        TextView closeButton = ViewBindings.findChildViewById(rootView, id);
        if (closeButton == null) {
            throw missing(rootView, id);
        }
        id = R.id.coverImageView;
        ImageView coverImageView = ViewBindings.findChildViewById(rootView, id);
        if (coverImageView == null) {
            throw missing(rootView, id);
        }
        id = R.id.primaryButton;
        TextView primaryButton = ViewBindings.findChildViewById(rootView, id);
        if (primaryButton == null) {
            throw missing(rootView, id);
        }
        // The root is cast to FrameLayout; a layout with another root type fails here with a
        // ClassCastException.
        return new FReplayStoryBinding((FrameLayout) rootView, backButton, closeButton, coverImageView, primaryButton);
    }

    /**
     * Builds rather than throws the exception, so each lookup can throw it inline; the message
     * names the id's resource entry.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
