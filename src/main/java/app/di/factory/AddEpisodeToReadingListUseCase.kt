package app.di.factory

import io.reactivex.rxjava3.disposables.Disposable

/**
 * Adds the story of an opened episode to the reading list: hands on to [StoryDeleteUseCase], whose
 * work is that add.
 */
class AddEpisodeToReadingListUseCase(private val storyDeleteUseCase: StoryDeleteUseCase) {

    class Params(val storyId: String)

    fun execute(params: Params, onSuccess: () -> Unit = {}, onFailure: (Throwable) -> Unit = {}): Disposable =
        storyDeleteUseCase.execute(StoryDeleteUseCase.StoryIdParams(params.storyId), onSuccess, onFailure)
}
