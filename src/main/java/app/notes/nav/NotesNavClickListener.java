/*
 * Handles a click on a notes-screen view with one of two actions chosen by a code fixed at
 * construction. Code 0 pops the notes destination through the fragment's NavController. Any other
 * code flushes the view model's pending navigation. NotesStateObserver builds it with code 1 for
 * the next-episode button.
 */
package app.notes.nav;

import android.view.View;

import androidx.navigation.fragment.FragmentKt;

import episode.EpisodeViewModel;

import com.veltelio.after11pm.presentation.content.notes.fragments.NotesFragment;

import kotlin.jvm.internal.Intrinsics;

public final class NotesNavClickListener implements View.OnClickListener {
    /**
     * Only 0 is matched exactly; every other value flushes pending navigation.
     */
    public final int action;
    public final NotesFragment fragment;

    public NotesNavClickListener(NotesFragment notesFragment, int action) {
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
                // navigateUp moves back up the navigation graph from the destination shown by this
                // fragment.
                FragmentKt.findNavController(notesFragment).navigateUp();
                break;
            default:
                NotesFragment notesFragment2 = this.fragment;
                int flags2 = NotesFragment.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(notesFragment2, "this$0");
                EpisodeViewModel episodeViewModel = notesFragment2.viewModel;
                // A click before the late-initialized viewModel is assigned throws instead of
                // being ignored.
                if (episodeViewModel != null) {
                    episodeViewModel.flushPendingNavigation();
                    break;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
        }
    }
}
