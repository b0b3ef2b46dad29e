/*
 * Copies six fields of a choice history item into one write of the story's content state, which
 * the base use case runs on its executors.
 */
package app.di.factory

import app.concurrency.DispatchingExecutor
import app.concurrency.ScopeProvider
import app.domain.StoriesRepository
import billing.usecase.ParameterizedCompletableUseCase
import io.reactivex.rxjava3.core.Completable
import app.chat.ChatChoiceHistoryItem

/**
 * Stores a choice the reader made in a chat.
 */
class ProgressUseCase(
    threadExecutor: DispatchingExecutor,
    postExecutionThread: ScopeProvider,
    private val storiesRepository: StoriesRepository
): ParameterizedCompletableUseCase<ProgressUseCase.Params>(
    threadExecutor, postExecutionThread
) {

    class Params(val historyItem: ChatChoiceHistoryItem)

    override fun buildCompletable(params: Params): Completable {
        val item = params.historyItem
        /**
         * The arguments follow the repository's order: navigation, transition, chat item, episode,
         * story, then order.
         */
        return storiesRepository.updateStoryContentState(
            item.navigationId, item.transitionId, item.chatItemId, item.episodeId, item.storyId, item.order
        )
    }
}
