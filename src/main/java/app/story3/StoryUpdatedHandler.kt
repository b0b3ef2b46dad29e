/*
 * Pushes an updated Story into StoryPresenter. The title is always set. The last season supplies
 * the season title and the cover string, and triggers a preview update when one is needed.
 */
package app.story3

import ad.J
import app.di.factory.SetStoryPreviewUseCase
import app.story2.Story
import fl.a_2
import app.story2.storyId

class StoryUpdatedHandler(presenter: StoryPresenter) :
    (Story) -> Unit {
    private val receiver: Any? = presenter

    override fun invoke(story: Story) {
        val presenter = receiver as StoryPresenter
        a_2.a.a("On story updated: $story")
        // lastOrNull: with no seasons, only the title is set.
        val season = story.seasons.lastOrNull()
        presenter.title.setValue(story.title)
        season?.let {
            presenter.seasonTitle.setValue(it.body)
            val imageUrl = presenter.resourceManager.getResourceString(it.cover)
            val currentSeason = story.currentSeason
            // The preview is set to the current season's picture only when the asset ids differ,
            // so repeated updates send nothing; the resulting call is added to disposables.
            if (currentSeason != null && story.preview.assetId != currentSeason.preview.assetId) {
                presenter.disposables.J(presenter.updateStoryPreviewUseCase.execute(SetStoryPreviewUseCase.SetStoryPreviewParams(
                    storyId = story.storyId,
                    pictureId = currentSeason.preview.assetId
                )))
            }
            presenter.subtitle.setValue(imageUrl)
        }

    }
}
