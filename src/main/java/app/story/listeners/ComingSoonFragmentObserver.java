/*
 * Pushes values from observed LiveData streams into the video-controls binding of a
 * ComingSoonFragment, with methodId fixing at construction which stream an instance serves. Id 0
 * takes a cover image URL, loads it into the cover view and turns it grayscale. Any other id takes
 * a description string, writes it and then animates the description view into sight. Both paths
 * read fragment.binding on every change, so the binding must exist whenever a value arrives.
 */
package app.story.listeners;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import anim.ViewAnimations;
import app.ui.binding.VideoControlsBinding;
import com.veltelio.after11pm.presentation.story.fragment.ComingSoonFragment;
import image.ImageLoader;
import text.StringUtils;

public final class ComingSoonFragmentObserver implements Observer {
    // Selects which of the merged handlers runs.
    public final int methodId;
    public final ComingSoonFragment fragment;

    public ComingSoonFragmentObserver(ComingSoonFragment fragment, int methodId) {
        this.methodId = methodId;
        this.fragment =fragment;
    }

    @Override
    public final void onChanged(Object o) {
        switch (methodId){
            case 0 :
    {
        String url = (String) o;
        // An empty URL leaves the cover view as it was, with no image load and no filter change.
        if (!StringUtils.isEmpty(url)) {
            VideoControlsBinding videoControlsBinding = fragment.binding;
            ImageView imageView = videoControlsBinding.coverImageView;
            ImageLoader.load(imageView, url);
            VideoControlsBinding videoControlsBinding2 = fragment.binding;
            // Shows the cover in grayscale.
            videoControlsBinding2.coverImageView.setColorFilter(new ColorMatrixColorFilter(new ColorMatrix() {
                {
                    // Saturation 0 reduces each pixel to gray; it is set in the instance
                    // initializer, so the matrix is ready before the filter wraps it.
                    setSaturation(0.0F);
                }
            }));
        }
    }
    break;
            default:
                {
                    String description = (String) o;
                    VideoControlsBinding videoControlsBinding = fragment.binding;
                    videoControlsBinding.descriptionView.setText(description);
                    VideoControlsBinding videoControlsBinding2 = fragment.binding;
                    TextView textView = videoControlsBinding2.descriptionView;
                    ViewAnimations.show(textView);
                    return;
                }
        }
    }

}
