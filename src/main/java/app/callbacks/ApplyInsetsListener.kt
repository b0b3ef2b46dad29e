package app.callbacks

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.veltelio.after11pm.presentation.content.notes.fragments.NotesFragment

/**
 * The notes screen's window-insets listener (kind 12): the top system-window inset becomes the
 * toolbar's top padding, replacing the previous one so repeated dispatches do not pile up; the
 * other paddings are kept and the insets are consumed. The binding must still exist.
 */
class ApplyInsetsListener(
    private val fragment: NotesFragment,
    private val kind: Int
) : OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val toolbar = fragment.binding!!.toolbar
        val top = insets.systemWindowInsets.top
        toolbar.setPadding(toolbar.paddingLeft, top, toolbar.paddingRight, toolbar.paddingBottom)
        return WindowInsetsCompat.CONSUMED
    }
}
