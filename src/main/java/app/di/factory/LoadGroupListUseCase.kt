/*
 * Loads a group's banners from the stories repository and drops an empty result unless a refresh
 * is forced.
 */
package app.di.factory

import app.concurrency.DispatchingExecutor
import app.concurrency.ScopeProvider
import repository.StoriesRepository
import app.story.Banner
import billing.usecase.MaybeOrObservableUseCase

class LoadGroupListUseCase(
    threadExecutor: DispatchingExecutor,
    postExecutionThread: ScopeProvider,
    private val storiesRepository: StoriesRepository
): MaybeOrObservableUseCase<LoadGroupListUseCase.LoadGroupListParams, List<Banner>>(
    threadExecutor, postExecutionThread, 0
) {

    class LoadGroupListParams(
            val groupId: String,
            val forceRefresh: Boolean
    ) {
        /**
         * Always 5, and it is the page number passed to loadGroupBanners.
         */
        val pageNumber: Int = 5
    }

    override fun buildMaybe(params: LoadGroupListParams): ei.h_2<List<Banner>> {
        val banners = storiesRepository.loadGroupBanners(params.groupId, params.pageNumber)
        // An empty list passes only when forceRefresh is true; a list with items always passes.
        return banners.filter { items: List<Banner> -> params.forceRefresh || items.isNotEmpty() }
    }

}
