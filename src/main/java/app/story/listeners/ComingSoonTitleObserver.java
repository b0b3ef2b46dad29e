/*
 * Handles two unrelated events for a ComingSoonFragment, chosen by methodId: id 0 writes an
 * incoming title into the title view and animates it visible, and any other id navigates one step
 * up the fragment's navigation stack.
 */
package app.story.listeners;

import android.widget.TextView;

import androidx.lifecycle.Observer;
import anim.ViewAnimations;
import app.ui.binding.VideoControlsBinding;
import com.veltelio.after11pm.presentation.story.fragment.ComingSoonFragment;
import navigation.FragmentNavigation;

public final class ComingSoonTitleObserver implements Observer {
    // Selects which of the merged handlers runs.
    public final int methodId;
    public final ComingSoonFragment fragment;

    public ComingSoonTitleObserver(ComingSoonFragment fragment, int methodId) {
        this.methodId = methodId;
        this.fragment =fragment;
    }

    @Override
    public final void onChanged(Object o) {
        switch (methodId){
            case 0:
                {
                    String title = (String) o;
                    VideoControlsBinding videoControlsBinding = fragment.binding;
                    // The text is set before the view is shown, so the view is revealed with the
                    // new title already in place.
                    videoControlsBinding.titleView.setText(title);
                    VideoControlsBinding videoControlsBinding2 = fragment.binding;
                    TextView textView = videoControlsBinding2.titleView;
                    ViewAnimations.show(textView);
                    return;
                }
            default:
            {

                // The observed value is ignored here; any emission, even null, triggers the back
                // navigation.
                FragmentNavigation.findNavController(fragment).navigateUp();
                return;

            }
        }
    }

}
