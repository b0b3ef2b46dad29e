/*
 * Steps the notes screen back one page and shows the notes_previous_page message. It does this
 * only while the fragment's text range offset is above zero.
 */
package app.notes.nav

import android.view.View
import com.veltelio.after11pm.R
import com.veltelio.after11pm.presentation.content.notes.fragments.NotesFragment
import extensions.showMessage

class PreviousPageAction(
    private val fragment: NotesFragment,
    private val view: View
) : () -> Unit {

    override fun invoke() {
        if (fragment.textRange.offset > 0) {
            view.showMessage(R.string.notes_previous_page)

            fragment.viewModel.apply {
                pageLiveData.value?.also { page ->
                    val currentIndex = pages.indexOf(page)

                    // At index 0 the page stays where it is, while index 2 moves to index 1.
                    if (currentIndex > 0)
                        pageLiveData.value = pages[currentIndex - 1]

                    completedState.value = currentIndex == pages.size
                }
            }

            // Skipped along with everything else when the offset is zero or less.
            fragment.scheduleContinueHint()
        }
    }
}
