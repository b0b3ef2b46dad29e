package app.feed.navigation;

import kotlin.jvm.internal.Intrinsics;
import androidx.navigation.fragment.NavHostFragment;
import android.view.View;

import app.feed.viewmodel.ReadingListViewModel;

import com.veltelio.after11pm.presentation.feed.fragments.ReadingListFragment;

/**
 * Toolbar navigation click. ReadingListStateObserver uses kind 0 in normal mode and kind 1 in edit
 * mode.
 */
public final class ReadingListNavClickListener implements View.OnClickListener {
    // Selects which click body runs
    public final int kind;

    public final ReadingListFragment fragment;

    public ReadingListNavClickListener(ReadingListFragment readingListFragment, int i) {
        this.kind = i;
        this.fragment = readingListFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                ReadingListFragment readingListFragment = this.fragment;
                int i = ReadingListFragment.unsetId;
                Intrinsics.checkNotNullParameter(readingListFragment, "this$0");
                NavHostFragment.findNavController(readingListFragment).navigateUp();
                return;
            // Any kind other than 0 lands here and asks the view model to reload stories.
            default:
                ReadingListFragment readingListFragment2 = this.fragment;
                int i2 = ReadingListFragment.unsetId;
                Intrinsics.checkNotNullParameter(readingListFragment2, "this$0");
                ReadingListViewModel readingListViewModel = readingListFragment2.viewModel;
                // Without a view model, the click ends in an exception.
                if (readingListViewModel != null) {
                    readingListViewModel.refreshStories();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
        }
    }
}
