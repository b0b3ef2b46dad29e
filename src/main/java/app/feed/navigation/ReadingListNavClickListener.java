/*
 * Handles taps on the reading list toolbar's navigation icon. Kind 0, installed in normal mode
 * next to the back icon, calls l() on the object jf.d_2.p returns for the fragment. Kind 1,
 * installed in edit mode next to the close icon, asks the view model to refresh its stories.
 */
package app.feed.navigation;

import android.view.View;

import app.feed.viewmodel.ReadingListViewModel;

import com.veltelio.after11pm.presentation.feed.fragments.ReadingListFragment;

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
                sj.h_2.f(readingListFragment, "this$0");
                jf.d_2.p(readingListFragment).l();
                return;
            default:
                ReadingListFragment readingListFragment2 = this.fragment;
                int i2 = ReadingListFragment.unsetId;
                sj.h_2.f(readingListFragment2, "this$0");
                ReadingListViewModel readingListViewModel = readingListFragment2.viewModel;
                if (readingListViewModel != null) {
                    // This refresh is the only effect of tapping the close icon here; any change
                    // in mode must come through the state LiveData.
                    readingListViewModel.refreshStories();
                    return;
                } else {
                    // An unset viewModel ends in throw null, a NullPointerException.
                    sj.h_2.l("viewModel");
                    throw null;
                }
        }
    }
}
