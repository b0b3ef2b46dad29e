package app.chat.directions;

import android.view.MotionEvent;
import android.view.View;

import com.veltelio.after11pm.presentation.content.chat.fragments.ImageViewerFragment;
import com.veltelio.after11pm.presentation.content.sequences.fragment.SequenceFragment;
import com.veltelio.after11pm.presentation.story.fragment.StoryDetailsFragment;
import kotlin.jvm.internal.Intrinsics;

/**
 * Touch handler whose target type depends on action: 0 needs an ImageViewerFragment, 1 a
 * SequenceFragment.GestureHandler, and any other value a StoryDetailsFragment.
 */
public final class TouchListener implements View.OnTouchListener {
    // Selects which kind of target receives the touch events
    public final int action;
    public final Object target;
    public TouchListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (action) {
            case 0: {
                // A target of the wrong type for its action fails with ClassCastException on the
                // first touch.
                ImageViewerFragment imageViewerFragment = (ImageViewerFragment) target;
                int i = ImageViewerFragment.DEFAULT_ARGUMENT;
                Intrinsics.checkNotNullParameter(imageViewerFragment, "this$0");
                return imageViewerFragment.gestureDetector.onTouchEvent(motionEvent);
            }
            case 1: {
                SequenceFragment.GestureHandler gestureHandler = (SequenceFragment.GestureHandler) target;
                int i = SequenceFragment.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(gestureHandler, "$rightZoneTouchListener");
                Intrinsics.checkNotNullExpressionValue(motionEvent, "event");
                gestureHandler.onTouchEvent(motionEvent);
                // This branch always consumes the event; the other branches return the detector's
                // own result.
                return true;
            }
            default: {
                StoryDetailsFragment storyDetailsFragment = (StoryDetailsFragment) target;
                int i = StoryDetailsFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(storyDetailsFragment, "this$0");
                return storyDetailsFragment.gestureDetector.onTouchEvent(motionEvent);
            }
        }
    }
}
