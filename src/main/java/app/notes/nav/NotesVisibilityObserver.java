package app.notes.nav;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.image.ImageLoader;
import app.story.Asset;
import app.story.page.NotesPage;
import app.tasks.DispatchRunnable;
import app.ui.binding.SettingsBinding;

import com.veltelio.after11pm.presentation.content.notes.fragments.NotesFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * Observer whose kind selects the payload type: 0 expects an Asset, 1 a NotesPage and anything
 * else a Boolean. A value of another type fails with ClassCastException.
 */
public final class NotesVisibilityObserver implements Observer {
    public final int kind;
    public final NotesFragment fragment;

    public NotesVisibilityObserver(NotesFragment notesFragment, int kind) {
        this.kind = kind;
        this.fragment = notesFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        // 8 is View.GONE. It stays unless show is true, which switches it to 0, View.VISIBLE.
        int visibility = 8;
        switch (this.kind) {
            case 0:
                NotesFragment notesFragment = this.fragment;
                Asset asset = (Asset) value;
                int flags = NotesFragment.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(notesFragment, "this$0");
                SettingsBinding binding = notesFragment.binding;
                // binding is null once the view is gone. checkNotNull then throws, so these
                // observers must only fire while the view exists.
                Intrinsics.checkNotNull(binding);
                ImageView imageView = (ImageView) binding.emptyView;
                Intrinsics.checkNotNullExpressionValue(imageView, "binding.notesBackgroundView");
                imageView.setVisibility(0);
                SettingsBinding binding2 = notesFragment.binding;
                Intrinsics.checkNotNull(binding2);
                ImageView imageView2 = (ImageView) binding2.emptyView;
                Intrinsics.checkNotNullExpressionValue(imageView2, "binding.notesBackgroundView");
                ImageLoader.load(imageView2, asset.localPath);
                break;
            case 1:
                NotesFragment notesFragment2 = this.fragment;
                NotesPage notesPage = (NotesPage) value;
                int flags2 = NotesFragment.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(notesFragment2, "this$0");
                SettingsBinding binding3 = notesFragment2.binding;
                Intrinsics.checkNotNull(binding3);
                binding3.appBar.setExpanded(false, true, true);
                SettingsBinding binding4 = notesFragment2.binding;
                Intrinsics.checkNotNull(binding4);
                // Posted rather than run inline, so it executes on a later pass of the UI thread,
                // after the collapse request.
                binding4.appBar.post(new DispatchRunnable(notesFragment2, notesPage, 7));
                break;
            default:
                NotesFragment notesFragment3 = this.fragment;
                Boolean bool = (Boolean) value;
                int flags3 = NotesFragment.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(notesFragment3, "this$0");
                // Button visibility is left untouched until a download state has been stored; show
                // values that arrive before that are dropped.
                if (notesFragment3.progressTracker != null) {
                    SettingsBinding binding5 = notesFragment3.binding;
                    Intrinsics.checkNotNull(binding5);
                    TextView textView = binding5.titleView;
                    Intrinsics.checkNotNullExpressionValue(textView, "binding.buttonView");
                    Intrinsics.checkNotNullExpressionValue(bool, "show");
                    if (bool.booleanValue()) {
                        visibility = 0;
                    }
                    textView.setVisibility(visibility);
                    break;
                } else {
                    return;
                }
        }
    }
}
