package app.story3

import ad.J
import app.di.factory.SetStoryPreviewUseCase
import app.story2.Story
import app.usecase.execute
import fl.a_2
import kotlin.jvm.internal.FunctionReference

class StoryUpdatedHandler(presenter: StoryPresenter) :
    FunctionReference(1, presenter, StoryPresenter::class.java, "onStoryUpdated", "onStoryUpdated(Lcom/veltelio/after11pm/domain/model/story/Story;)V", 0),
    (Story) -> Unit {
    override fun invoke(story: Story) {
        val presenter = receiver as StoryPresenter
        a_2.a.a("On story updated: $story")
        // The last season drives the season title and cover. A story with no seasons updates only
        // the title.
        val season = story.seasons.lastOrNull()
        presenter.title.j(story.storyTitle)
        season?.let {
            presenter.seasonTitle.j(it.seasonBody)
            val imageUrl = presenter.resourceManager.getResourceString(it.cover)
            val currentSeason = story.currentSeason
            // The preview is rewritten only when it differs from the current season's, so repeated
            // emissions don't write it again.
            if (currentSeason != null && story.preview.assetId != currentSeason.preview.assetId) {
                presenter.disposables.J(presenter.updateStoryPreviewUseCase.execute(SetStoryPreviewUseCase.SetStoryPreviewParams(
                    storyId = story.storyId,
                    pictureId = currentSeason.preview.assetId
                )))
            }
            presenter.subtitle.j(imageUrl)
        }

    }
}
