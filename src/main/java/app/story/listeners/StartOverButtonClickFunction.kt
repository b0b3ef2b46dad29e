/*
 * Wraps StoryViewModel.onStartOverButtonClicked as a no-argument function; invoke casts t, so any
 * other type throws ClassCastException.
 */
package app.story.listeners

import app.story3.StoryViewModel

class StartOverButtonClickFunction(vm : Any?) : sj.g_2(
    0,
    vm,
    StoryViewModel::class.java,
    "onStartOverButtonClicked",
    "onStartOverButtonClicked()V"
), Function0<Unit> {
    override fun invoke() {
        (t as StoryViewModel).onStartOverButtonClicked()
    }
}
