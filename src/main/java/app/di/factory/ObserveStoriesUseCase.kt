package app.di.factory

import app.concurrency.DispatchingExecutor
import app.concurrency.ScopeProvider
import app.domain.StoriesRepository
import io.reactivex.rxjava3.core.Flowable
import billing.usecase.MaybeOrObservableUseCase

class ObserveStoriesUseCase(
    threadExecutor: DispatchingExecutor,
    postExecutionThread: ScopeProvider,
    private val storiesRepository: StoriesRepository
): MaybeOrObservableUseCase<ObserveStoriesUseCase.ObserveStoriesParams, Any> (
        threadExecutor, postExecutionThread, 0
) {

    class ObserveStoriesParams()

    /**
     * The params carry no data. The result is typed Any and needs a cast by callers.
     */
    override fun buildMaybe(params: ObserveStoriesParams): Flowable<out Any> {
        return storiesRepository.getChatChoiceHistory()
    }

}
