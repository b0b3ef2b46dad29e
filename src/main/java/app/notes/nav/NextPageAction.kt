/*
 * Advances the notes screen by one page. On the last page it sets completedState and calls the
 * navigator.
 */
package app.notes.nav

import com.veltelio.after11pm.presentation.content.notes.fragments.NotesFragment

class NextPageAction(private val fragment: NotesFragment) : () -> Unit {

    override fun invoke() {
        fragment.viewModel.apply {
            if (currentEpisode != null) {
                pageLiveData.value?.also { page ->
                    val currentIndex = pages.indexOf(page)

                    // With 4 pages at index 3 this test fails, so completedState becomes true and
                    // navigateTo runs unless isNavigating is set.
                    if (currentIndex < pages.size - 1) {

                        pageLiveData.value = pages[currentIndex + 1]

                        fragment.scheduleContinueHint()

                        // Leaves invoke so that the hint below is not scheduled a second time.
                        return@invoke
                    } else
                        completedState.value = currentIndex == pages.size - 1
                }

                if (!isNavigating)
                    navigator.navigateTo()

            }

            fragment.scheduleContinueHint()
        }
    }
}
