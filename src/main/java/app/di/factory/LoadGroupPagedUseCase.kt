/*
 * Loads one page of a group's short stories and drops an empty page unless a refresh is forced.
 */
package app.di.factory

import app.concurrency.DispatchingExecutor
import app.concurrency.ScopeProvider
import repository.StoriesRepository
import app.story.ShortStory
import billing.usecase.MaybeOrObservableUseCase

class LoadGroupPagedUseCase(
    threadExecutor: DispatchingExecutor,
    postExecutionThread: ScopeProvider,
    private val storiesRepository: StoriesRepository
): MaybeOrObservableUseCase<LoadGroupPagedUseCase.LoadGroupPagedParams, List<ShortStory>>(
    threadExecutor, postExecutionThread, 0
) {

    class LoadGroupPagedParams(
            val groupId: String,
            val pageIndex: Int,
            val forceRefresh: Boolean
    )

    /**
     * The screen's size becomes pageIndex and showAdult becomes forceRefresh. The named arguments
     * match only the constructor, so the function does not recurse.
     */
    companion object {
        /** The params under the argument names the group screen passes. */
        fun LoadGroupPagedParams(id: String, size: Int, showAdult: Boolean) =
            LoadGroupPagedParams(groupId = id, pageIndex = size, forceRefresh = showAdult)
    }

    override fun buildMaybe(params: LoadGroupPagedParams): ei.h_2<List<ShortStory>> {
        val stories = storiesRepository.loadGroupShortStories(params.groupId, params.pageIndex)
        // With forceRefresh false an empty page is filtered out, while a page of 3 stories passes
        // either way.
        return stories.filter { items: List<ShortStory> -> params.forceRefresh || items.isNotEmpty() }
    }
}
