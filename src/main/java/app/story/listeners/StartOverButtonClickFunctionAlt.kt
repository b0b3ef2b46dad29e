/*
 * Same shape as StartOverButtonClickFunction: invoke casts t to StoryViewModel, calls
 * onStartOverButtonClicked and returns Unit.
 */
package app.story.listeners

import app.story3.StoryViewModel

class StartOverButtonClickFunctionAlt(vm : Any?) : sj.g_2(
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
