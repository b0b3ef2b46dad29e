/*
 * Exposes the chat choice history from the stories repository as a maybe of Any.
 */
package app.di.factory

import app.concurrency.DispatchingExecutor
import app.concurrency.ScopeProvider
import repository.StoriesRepository
import billing.usecase.MaybeOrObservableUseCase

class ObserveStoriesUseCase(
    threadExecutor: DispatchingExecutor,
    postExecutionThread: ScopeProvider,
    private val storiesRepository: StoriesRepository
): MaybeOrObservableUseCase<ObserveStoriesUseCase.ObserveStoriesParams, Any> (
        threadExecutor, postExecutionThread, 0
) {

    /**
     * Has no fields, and buildMaybe ignores it.
     */
    class ObserveStoriesParams()

    override fun buildMaybe(params: ObserveStoriesParams): ei.h_2<Any> {
        /**
         * Only the type argument goes unchecked here, because it is erased at runtime.
         */
        @Suppress("UNCHECKED_CAST")
        return storiesRepository.getChatChoiceHistory() as ei.h_2<Any>
    }

}
