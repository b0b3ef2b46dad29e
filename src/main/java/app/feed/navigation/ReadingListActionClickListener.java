/*
 * Click handler for the reading list's action button. ReadingListStateObserver installs kind 0
 * while the list is in normal mode, and a tap there switches to edit mode. It installs kind 1 in
 * edit mode, and a tap there opens a delete confirmation dialog.
 */
package app.feed.navigation;

import android.view.View;

import app.feed.dialog.ConfirmDeleteDialog;
import app.feed.state.ReadingListState;
import app.feed.viewmodel.ReadingListViewModel;

import com.veltelio.after11pm.presentation.feed.fragments.ReadingListFragment;

public final class ReadingListActionClickListener implements View.OnClickListener {
    // Selects which click body runs
    public final int kind;

    public final ReadingListFragment fragment;

    public ReadingListActionClickListener(ReadingListFragment readingListFragment, int i) {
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
                ReadingListViewModel readingListViewModel = readingListFragment.viewModel;
                // If viewModel is unset, this ends in throw null and the state is not changed.
                if (readingListViewModel == null) {
                    sj.h_2.l("viewModel");
                    throw null;
                }
                // Switch the list into edit mode
                readingListViewModel.getStateLiveData().setValue(new ReadingListState.Success(readingListViewModel.getItemMapper().mapList(readingListViewModel.getStories(), null)));
                return;
            default:
                ReadingListFragment readingListFragment2 = this.fragment;
                int i2 = ReadingListFragment.unsetId;
                sj.h_2.f(readingListFragment2, "this$0");
                ConfirmDeleteDialog dialog = new ConfirmDeleteDialog();
                // The listener holds both the fragment and the dialog. It is assigned before h0 is
                // called, so it is already in place when the dialog is handed to the fragment's
                // j().
                dialog.listener = new ReadingListDeleteListener(readingListFragment2, dialog);
                dialog.h0(readingListFragment2.j(), ConfirmDeleteDialog.class.getSimpleName());
                return;
        }
    }
}
