package app.notes.nav

import app.story.page.NotesPage
import com.veltelio.after11pm.presentation.content.notes.fragments.NotesFragment

// The names the notes page actions read the fragment, the page and the navigator by.

/** The page the notes screen shows now. */
internal val NotesFragment.textRange: NotesPage
    get() = currentPage

/** A page's position among the episode's pages. */
internal val NotesPage.offset: Int
    get() = index

/** Moves the notes episode on to its next item. */
internal fun app.episode.EpisodeViewModel.navigateTo() = next()
