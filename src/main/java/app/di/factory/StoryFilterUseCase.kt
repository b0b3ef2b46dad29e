package app.di.factory

import app.concurrency.DispatchingExecutor
import app.concurrency.ScopeProvider
import app.density.DensityBucket
import app.domain.StoriesRepository
import app.settings2.ContentSettings
import app.story.ShortStory
import app.story2.Story
import billing.usecase.ParameterizedSingleUseCase
import io.reactivex.rxjava3.core.Single
import java.util.Locale

/**
 * Stories similar to the given one: not yet started and sharing a tag with it.
 */
class StoryFilterUseCase(
    threadExecutor: DispatchingExecutor,
    postExecutionThread: ScopeProvider,
    private val storiesRepository: StoriesRepository,
    private val feedSettings: ContentSettings
): ParameterizedSingleUseCase<StoryFilterUseCase.StoryParams, List<ShortStory>>(
    threadExecutor, postExecutionThread
) {

    class StoryParams(val story: Story, val scale: DensityBucket)

    override fun buildSingle(params: StoryParams): Single<List<ShortStory>> {
        return storiesRepository.getSimilarStories(params.story, feedSettings.isAdultFilterEnabled()).map { stories ->
            // Counts, per story, how many of its tags match the reference story's tags; both sides
            // are lowercased with Locale.ROOT, so matching ignores case. Only stories with at least
            // one match stay in the result, in input order.
            val tags = params.story.tags.map { it.lowercase(Locale.ROOT) }.toHashSet()
            val matches = LinkedHashMap<ShortStory, Int>()
            for (story in stories) {
                matches[story] = story.tags.count { it.lowercase(Locale.ROOT) in tags }
            }
            matches.filterValues { it > 0 }.keys.toList()
        }
    }
}
