/*
 * Runs one of four fragment operations when a view is clicked, chosen by the action code fixed at
 * construction. Code 0 closes the episode through the fragment's view model. Code 1 has the
 * fragment's navigator launch a NextPageAction for the fragment. Code 2 flushes pending
 * navigation, and any other code retries the download. NotesStateObserver sets up the continue
 * button with code 2 and the retry button with code 3. The fragment's viewModel must be assigned
 * before a click on codes 0, 2 or higher.
 */
package app.notes.nav;

import android.view.View;

import episode.EpisodeViewModel;

import com.veltelio.after11pm.presentation.content.notes.fragments.NotesFragment;

import kotlin.jvm.internal.Intrinsics;

public final class NotesActionClickListener implements View.OnClickListener {
    /**
     * Only 0, 1 and 2 are matched exactly; every other value, including 3 and negatives, takes the
     * retry branch.
     */
    public final int action;
    public final NotesFragment fragment;

    public NotesActionClickListener(NotesFragment notesFragment, int action) {
        this.action = action;
        this.fragment = notesFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                NotesFragment notesFragment = this.fragment;
                int flags = NotesFragment.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(notesFragment, "this$0");
                EpisodeViewModel episodeViewModel = notesFragment.viewModel;
                // viewModel is a late-initialized property, so a click that arrives before the
                // fragment assigns it throws UninitializedPropertyAccessException.
                if (episodeViewModel != null) {
                    episodeViewModel.closeEpisode();
                    break;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
            case 1:
                NotesFragment notesFragment2 = this.fragment;
                int flags2 = NotesFragment.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(notesFragment2, "this$0");
                // This branch never reads viewModel, so it works even before the view model is
                // assigned.
                notesFragment2.navigator.launch(new NextPageAction(notesFragment2));
                break;
            case 2:
                NotesFragment notesFragment3 = this.fragment;
                int flags3 = NotesFragment.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(notesFragment3, "this$0");
                EpisodeViewModel episodeViewModel2 = notesFragment3.viewModel;
                if (episodeViewModel2 != null) {
                    episodeViewModel2.flushPendingNavigation();
                    break;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
            // Reached by code 3 from the retry button, and by any other code not matched above.
            default:
                NotesFragment notesFragment4 = this.fragment;
                int flags4 = NotesFragment.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(notesFragment4, "this$0");
                EpisodeViewModel episodeViewModel3 = notesFragment4.viewModel;
                if (episodeViewModel3 != null) {
                    episodeViewModel3.retryDownload();
                    break;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
        }
    }
}
