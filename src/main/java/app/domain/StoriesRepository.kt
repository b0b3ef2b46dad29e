/*
 * Declares the story data operations the use cases build on. Reads come back as Single, which
 * emits once, or Flowable, which can emit more than once. Writes come back as Completable, apart
 * from two plain calls: getEpisodeDetailsSync and resetEpisodeProgress. The second group is
 * default methods under other names, each forwarding its arguments unchanged to one declared
 * member. An implementation therefore only has to supply the first group.
 */
package app.domain

import app.chat.ChatChoiceHistoryItem
import app.content.Feedback
import app.content.User
import app.density.DensityBucket
import app.story.Asset
import app.story.Banner
import app.story.Group
import app.story.ShortStory
import app.story2.Story
import episode.model.EpisodeDetails
import episode.model.LocalNotification
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single

/**
 * The stories repository: the feed, groups, stories and episodes from the API cached in the
 * database, progress, the reading list and the user.
 */
interface StoriesRepository {
    fun getStory(storyId: String): Single<Story>
    fun getChatChoiceHistory(): Flowable<List<Group>>
    fun getStoryDetails(storyId: String): Flowable<Story>
    fun getGroupStories(groupId: String, limit: Int): Flowable<List<Banner>>
    fun getStoriesByGroup(groupId: String, limit: Int): Flowable<List<ShortStory>>
    /**
     * StoryFilterUseCase passes the adult-filter setting as onlySfw, then keeps only the results
     * that share a tag with story.
     */
    fun getSimilarStories(story: Story, onlySfw: Boolean): Single<List<ShortStory>>
    fun fetchBanners(imageScale: DensityBucket, limit: Int, removeBg: Boolean, sfw: Boolean, exclusive: Boolean): Completable
    fun getStoryImage(storyId: String, scale: DensityBucket): Completable
    fun getEpisodeImage(episodeId: String, imageScale: DensityBucket): Completable
    fun fetchGroupContent(groupId: String, scale: DensityBucket, removeBg: Boolean, sfw: Boolean, exclusive: Boolean): Completable
    fun getEpisodeProgress(episodeId: String): Completable
    fun deleteEpisode(episodeId: String): Completable
    fun deleteStory(storyId: String): Completable
    fun addToReadingList(storyId: String): Completable
    fun markStoryAsRead(storyId: String): Completable
    fun deleteStories(storyIds: List<String>): Completable
    fun updateUser(userId: String, user: User?): Completable
    fun createUser(user: User?): Single<String>
    fun getEpisodeAssets(episodeId: String): Single<List<Asset>>
    fun setStoryFavorite(storyId: String, isFav: Boolean): Completable
    fun setStoryPreviewAsset(storyId: String, previewAssetId: String): Completable
    fun getLatestStories(limit: Int): Flowable<List<ShortStory>>
    /**
     * Blocking counterpart of getEpisodeDetails: it returns the details directly on the caller's
     * thread instead of through a Single.
     */
    fun getEpisodeDetailsSync(episodeId: String): EpisodeDetails
    fun getEpisodeDetails(episodeId: String): Single<EpisodeDetails>
    fun getStoryContentItems(episodeId: String): Single<List<ChatChoiceHistoryItem>>
    fun updateStoryContentState(navigationId: String, transitionId: String, chatItemId: String, episodeId: String, storyId: String, page: Int): Completable
    fun setContentItemSeen(contentItemId: String, seen: Boolean): Completable
    fun removeNavigation(navigationId: String): Completable
    fun clearChatHistory(): Completable
    fun resetAllProgress(): Completable
    fun updateStoryDetailsState(storyId: String, seasonId: String, episodeId: String): Completable
    fun updateEpisodeItemProgress(episodeId: String, episodeItemId: String, episodeContentItemId: String, progress: Float): Completable
    fun updateEpisodeProgress(episodeId: String, timestamp: Long): Completable
    /**
     * Returns nothing, unlike the Completable writes, so it runs when called and any failure is
     * thrown straight to the caller.
     */
    fun resetEpisodeProgress(episodeId: String)
    fun submitFeedback(feedback: Feedback?): Completable
    fun insertNotification(notification: LocalNotification): Completable
    fun getNotifications(episodeId: String?): Single<List<LocalNotification>>

    // The names the use cases call these members under.
    fun loadStory(storyId: String): Single<Story> = getStory(storyId)
    /**
     * The aliases hold no logic of their own, so overriding a declared member changes every alias
     * that forwards to it.
     */
    fun getEpisode(episodeId: String): Single<EpisodeDetails> = getEpisodeDetails(episodeId)
    fun fetchStoriesByScale(imageScale: DensityBucket, limit: Int, removeBg: Boolean, sfw: Boolean, exclusive: Boolean): Completable =
        fetchBanners(imageScale, limit, removeBg, sfw, exclusive)
    fun loadGroupStories(groupId: String, scale: DensityBucket, removeBg: Boolean, sfw: Boolean, exclusive: Boolean): Completable =
        fetchGroupContent(groupId, scale, removeBg, sfw, exclusive)
    /**
     * Takes a nullable id but forces it with !!, so a null storyId throws NullPointerException
     * before getStoryImage is reached.
     */
    fun loadStoryScale(storyId: String?, scale: DensityBucket): Completable = getStoryImage(storyId!!, scale)
    fun loadEpisodeAssets(episodeId: String, imageScale: DensityBucket): Completable = getEpisodeImage(episodeId, imageScale)
    fun fetchEpisode(episodeId: String): Single<List<Asset>> = getEpisodeAssets(episodeId)
    fun loadGroupBanners(groupId: String, limit: Int): Flowable<List<Banner>> = getGroupStories(groupId, limit)
    fun loadGroupShortStories(groupId: String, limit: Int): Flowable<List<ShortStory>> = getStoriesByGroup(groupId, limit)
    /**
     * Calls setStoryFavorite with the same id and flag.
     */
    fun markStoryViewed(storyId: String, isFav: Boolean): Completable = setStoryFavorite(storyId, isFav)
    /**
     * Argument order is kept: storyId, seasonId and episodeId go to updateStoryDetailsState in the
     * same positions.
     */
    fun saveEpisodeProgress(storyId: String, seasonId: String, episodeId: String): Completable =
        updateStoryDetailsState(storyId, seasonId, episodeId)
    fun setContentItem(contentItemId: String, seen: Boolean): Completable = setContentItemSeen(contentItemId, seen)
    fun setStoryPreview(storyId: String, previewAssetId: String): Completable = setStoryPreviewAsset(storyId, previewAssetId)
    /**
     * Resolves to the two-argument updateEpisodeProgress(episodeId, timestamp), not to the
     * four-argument default declared below.
     */
    fun setEpisodeTimestamp(episodeId: String, timestamp: Long): Completable = updateEpisodeProgress(episodeId, timestamp)
    /**
     * An overload that shares its name with the abstract timestamp write; only this four-argument
     * form forwards, to updateEpisodeItemProgress.
     */
    fun updateEpisodeProgress(episodeId: String, episodeItemId: String, episodeContentItemId: String, progress: Float): Completable =
        updateEpisodeItemProgress(episodeId, episodeItemId, episodeContentItemId, progress)
    fun markEpisodeReady(episodeId: String): Completable = getEpisodeProgress(episodeId)
    fun sendFeedback(feedback: Feedback?): Completable = submitFeedback(feedback)
    /**
     * Returns Unit, as resetEpisodeProgress does, so it also runs synchronously rather than as a
     * Completable.
     */
    fun prepareEpisode(episodeId: String) = resetEpisodeProgress(episodeId)
}
