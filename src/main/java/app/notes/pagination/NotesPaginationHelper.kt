package app.notes.pagination

import android.view.ViewGroup
import android.widget.TextView
import app.analytics.ProfileViews
import app.story.page.NotesPage

/**
 * What the notes pagination reads, taken from the text-measuring ProfileViews built on the notes
 * container: the container, one view per note style (incoming = regular, outgoing = italic,
 * system = bold, as NotesContainerView shows them) and the pages laid out so far, keyed by their
 * first note id in insertion order.
 */
class NotesPaginationHelper(views: ProfileViews) {
    @JvmField
    val container: ViewGroup = views.root as ViewGroup

    @JvmField
    val incomingView: TextView = views.avatarView as TextView

    @JvmField
    val outgoingView: TextView = views.userNameView as TextView

    @JvmField
    val systemView: TextView = views.infoTextView as TextView

    @Suppress("UNCHECKED_CAST")
    @JvmField
    val pages: MutableMap<String, NotesPage> = views.dividerView as MutableMap<String, NotesPage>
}
