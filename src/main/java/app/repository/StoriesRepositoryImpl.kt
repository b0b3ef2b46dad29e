/*
 * Serves story data by combining a local data source and a remote stories API. Read methods load
 * rows from a DAO on the local data source and pass them through the mapper that fits their result
 * type. Fetch methods call the remote API and hand the reply to a save helper or mapper object
 * built with this repository. Write methods forward ids and values to a DAO or wrap an action
 * object. Private top-level extensions give the store classes the member names the repository
 * calls.
 */
package app.repository

import androidx.sqlite.db.SimpleSQLiteQuery
import app.chat.ChatChoiceHistoryItem
import app.chatdata.ChatChoicesHistoryEntity
import app.chatdata.NotificationEntity
import app.content.Feedback
import retrofit2.HttpException
import app.content.User
import app.density.DensityBucket
import app.di2.StoriesApiHolder
import app.di2.AddToReadingListAction
import app.di2.ClearStoryCacheAction
import app.di2.SaveShortStoriesAction
import app.di2.StoriesLocalDataSource
import app.domain.StoriesRepository
import app.mapper2.AssetDetailsMapper
import app.mapper2.AssetDomainMapper
import app.mapper2.ContentMapper
import app.mapper2.EpisodeDetailsMapper
import app.mapper2.FeedbackMapper
import app.mapper2.HomeSectionMapper
import app.mapper2.ItemDetailsMapper
import app.mapper2.LabelMapper
import app.mapper2.SeasonDetailsMapper
import app.mapper2.UserMapper
import app.story.Asset
import app.story.Banner
import app.story.Group
import app.story.ShortStory
import app.story2.Story
import com.veltelio.after11pm.data.api.models.feed.FeedbackApiModel
import com.veltelio.after11pm.data.api.models.user.UserApiModel
import ei.a_2
import ei.h_2
import ei.t_2
import ei.c
import ei.f
import episode.model.EpisodeDetails
import episode.model.LocalNotification
import java.util.UUID
import app.bridge.BaseConverter
import com.veltelio.after11pm.data.api.models.story.StoryApiModel
import com.veltelio.after11pm.data.api.models.story.episode.EpisodeDetailsApiModel
import com.veltelio.after11pm.data.api.models.feed.GroupStoriesApiModel
import app.story.db.ContentStore
import app.story.db.HistoryStore
import app.story.db.ProfileStore
import app.story.db.ReadingStore
import app.story.db.SettingsStore
import app.story.db.TagStore

open class StoryRepository(
    @JvmField
    val localDataSource: StoriesLocalDataSource,
    val remoteDataSource: StoriesApiHolder,
    val userApiModelMapper: UserMapper,
    @JvmField
    val contentGroupMapper: HomeSectionMapper,
    @JvmField
    val bannerMapper: AssetDetailsMapper,
    @JvmField
    val storiesMapper: ContentMapper,
    val feedbackMapper: FeedbackMapper,
    @JvmField
    val storyDetailsMapper: SeasonDetailsMapper,
    val episodeDetailsMapper: EpisodeDetailsMapper,
    @JvmField
    val chatChoiceHistoryMapper: ItemDetailsMapper,
    @JvmField
    val localNotificationMapper: LabelMapper,
    @JvmField
    val assetMapper: AssetDomainMapper
) : StoriesRepository {

    /**
     * Uses the same mapper as getStoryDetails. The two differ only in the DAO query they call and
     * in the wrapper they return: t_2 here, h_2 there.
     */
    override fun getStory(storyId: String): t_2<Story> {
        return localDataSource.storiesDao.loadReadingItem(storyId)
            .f { storyDetailsMapper.map(it) }
    }

    /**
     * Despite the method name, the result comes from the content-groups DAO and is turned into
     * Group lists by the home-section mapper.
     */
    override fun getChatChoiceHistory(): h_2<List<Group>> {
        return localDataSource.contentGroupsDao.loadAll()
            .c { contentGroupMapper.map(it) }
    }

    override fun getStoryDetails(storyId: String): h_2<Story> {
        return localDataSource.storiesDao.loadReading(storyId)
            .c { storyDetailsMapper.map(it) }
    }

    override fun getGroupStories(groupId: String, limit: Int): h_2<List<Banner>> {
        return localDataSource.bannersDao.loadBanners(groupId, limit)
            .c { bannerMapper.map(it) }
    }

    /**
     * The limit goes to the DAO unchanged. ContentMapper also shapes the lists for
     * getSimilarStories and getLatestStories, so all three return ShortStory items built the same
     * way.
     */
    override fun getStoriesByGroup(groupId: String, limit: Int): h_2<List<ShortStory>> {
        return localDataSource.storiesDao.loadGroupReadings(groupId, limit)
            .c { storiesMapper.map(it) }
    }

    // Not yet started stories that share at least one tag with the given story
    override fun getSimilarStories(story: Story, onlySfw: Boolean): t_2<List<ShortStory>> {
        // With no tags the query is skipped and an empty list is used. Building it anyway would
        // leave a lone ") " with no matching "AND (", which is invalid SQL.
        val stackSubQuery = if (story.tags.isEmpty()) {
            t_2.just(emptyList())
        } else {
            // Bind arguments are collected in the same order as the ? placeholders appended below,
            // one argument per tag.
            val tagArgs = ArrayList<Any>()
            val rawQueryString = buildString {
                append("SELECT * FROM stories \n")
                // This correlated subquery counts the story's episodes that have
                // current_episode_progress above zero. Only stories where that count is 0, meaning
                // none have been started, are kept.
                append("WHERE (SELECT COUNT(id) ")
                append("FROM episodes ")
                append("WHERE story_id=stories.id ")
                append("AND current_episode_progress>0) = 0\n")

                // Tags are OR-ed inside one parenthesised group so the not-started filter applies
                // to every match. For tags [romance, drama] this gives "AND (tags LIKE ? OR tags
                // LIKE ? ) " with arguments %romance% and %drama%.
                story.tags.forEachIndexed { index, tag ->
                    if (index == 0) append("AND (tags LIKE ? ")
                    else append("OR tags LIKE ? ")
                    // The % wrapping makes this a substring match on the tags text. A tag "art"
                    // therefore also matches stored tags that contain "party".
                    tagArgs.add("%$tag%")
                }
                append(") ")

                // In SQL a NULL sensitive value fails sensitive!=1 as well, so with onlySfw set,
                // rows where sensitive is 1 or NULL are both left out.
                if (onlySfw) append("AND sensitive!=1 ")

                // There is no ORDER BY, so which 20 matching rows come back is up to SQLite.
                append("LIMIT 20")
            }
            // Tags go in as bind arguments, not spliced into the string, so a quote inside a tag
            // cannot break the SQL text.
            val query = SimpleSQLiteQuery(rawQueryString, tagArgs.toTypedArray())
            localDataSource.storiesDao.loadReadings(query)
        }
        // Both branches yield the same row-list type, so a single mapping step covers the empty
        // case and the query case.
        return stackSubQuery.f { storiesMapper.map(it) }
    }

    override fun fetchBanners(imageScale: DensityBucket, limit: Int,
                              removeBg: Boolean, sfw: Boolean, exclusive: Boolean): a_2 {
        // Each boolean becomes 1 or 0 for the API call, and the density bucket contributes its
        // value field.
        val feed = remoteDataSource.storiesApi.getFeed(
            imageScale.value,
            limit,
            if (removeBg) 1 else 0,
            if (sfw) 1 else 0,
            if (exclusive) 1 else 0
        )
        // Each feed reply is passed to a FeedMapper built with this repository and the argument 1,
        // and the result of apply is cast to a_2 so it can be chained.
        return feed.flatMapCompletable { FeedMapper(this, 1).apply(it) as a_2 }
    }

    /**
     * Despite the name, this fetches the whole story at the given scale and stores it through the
     * saveStory helper below.
     */
    override fun getStoryImage(storyId: String, scale: DensityBucket): a_2 {
        return remoteDataSource.storiesApi.getStory(storyId, scale.value)
            .c { story -> localDataSource.saveStory(story) }
    }

    /**
     * Fetches the whole episode at the given scale and stores it through saveEpisode below, which
     * uses StoryMapper with a different argument.
     */
    override fun getEpisodeImage(episodeId: String, imageScale: DensityBucket): a_2 {
        return remoteDataSource.storiesApi.getEpisode(episodeId, imageScale.value)
            .c { episode -> localDataSource.saveEpisode(episode) }
    }

    override fun fetchGroupContent(groupId: String, scale: DensityBucket,
                                   removeBg: Boolean, sfw: Boolean, exclusive: Boolean): a_2 {
        val api = remoteDataSource.storiesApi
        // groupId is used twice: as the API argument, and as the key saveGroupContents stores the
        // returned stories under.
        return api.getGroupStories(
            groupId,
            scale.value,
            if (removeBg) 1 else 0,
            if (sfw) 1 else 0,
            if (exclusive) 1 else 0
        ).c { content -> localDataSource.saveGroupContents(groupId, content) }
    }

    override fun getEpisodeProgress(episodeId: String): a_2 {
        return localDataSource.contentDao.deleteEpisodeChoices(episodeId)
    }

    override fun deleteEpisode(episodeId: String): a_2 {
        return localDataSource.notificationsDao.deleteChapter(episodeId)
    }

    /**
     * Delegates to the clearStoryCache helper below, which wraps ClearStoryCacheAction for this
     * id.
     */
    override fun deleteStory(storyId: String): a_2 {
        return localDataSource.clearStoryCache(storyId)
    }

    /**
     * Delegates to the addToReadingList helper below, which wraps AddToReadingListAction for this
     * id.
     */
    override fun addToReadingList(storyId: String): a_2 {
        return localDataSource.addToReadingList(storyId)
    }

    override fun markStoryAsRead(storyId: String): a_2 {
        return localDataSource.storiesDao.markRead(storyId)
    }

    override fun deleteStories(storyIds: List<String>): a_2 {
        return localDataSource.readingListDao.deleteReadings(storyIds)
    }

    /**
     * The user is mapped to an API model before the call is built. The remote reply is reduced
     * with ignoreElement, so no user data comes back from here.
     */
    override fun updateUser(userId: String, user: User?): a_2 {
        val model: UserApiModel = userApiModelMapper.map(user)
        return remoteDataSource.storiesApi.updateUser(userId, model).ignoreElement()
    }

    override fun createUser(user: User?): t_2<String> {
        val model: UserApiModel = userApiModelMapper.map(user)
        // A reply with no body, or with a null userId, is turned into an HttpException carrying
        // the response, so the caller gets an error instead of a null id.
        val response = remoteDataSource.storiesApi.createUser(model)
        // The response gives the new user's id.
        return response.map { it.body()?.userId ?: throw HttpException(it) }
    }

    override fun getEpisodeAssets(episodeId: String): t_2<List<Asset>> {
        return localDataSource.assetsDao.loadEpisodeAssets(episodeId)
            .f { assetMapper.map(it) }
    }

    override fun setStoryFavorite(storyId: String, isFav: Boolean): a_2 {
        // The DAO takes the favorite flag as an Int: 1 for favorite, 0 otherwise.
        val favInt: Int = if (isFav) 1 else 0
        return localDataSource.storiesDao.insertReading(storyId, favInt)
    }

    override fun setStoryPreviewAsset(storyId: String, previewAssetId: String): a_2 {
        return localDataSource.storiesDao.linkReading(storyId, previewAssetId)
    }

    override fun getLatestStories(limit: Int): h_2<List<ShortStory>> {
        return localDataSource.readingListDao.loadLatest(limit)
            .c { storiesMapper.map(it) }
    }

    /**
     * This runs on the calling thread. getEpisodeDetails below reuses it inside t_2.fromCallable,
     * so both paths always load and map an episode the same way.
     */
    override fun getEpisodeDetailsSync(episodeId: String): EpisodeDetails {
        return localDataSource.episodesDao.loadEpisode(episodeId)
            .let { episodeDetailsMapper.map(it) }
    }

    override fun getEpisodeDetails(episodeId: String): t_2<EpisodeDetails> {
        return t_2.fromCallable { getEpisodeDetailsSync(episodeId) }
    }

    override fun getStoryContentItems(episodeId: String): t_2<List<ChatChoiceHistoryItem>> {
        return localDataSource.contentDao.loadEpisodeChoices(episodeId)
            .f { chatChoiceHistoryMapper.map(it) }
    }

    override fun updateStoryContentState(navigationId: String,
                                         transitionId: String, chatItemId: String,
                                         episodeId: String, storyId: String, page: Int): a_2 {
        // The arguments are positional and must follow the entity constructor's order: navigation,
        // transition, chat item, episode, story, page. Swapping two String ids would compile
        // without error.
        val entity = ChatChoicesHistoryEntity(
            navigationId, transitionId,
            chatItemId, episodeId, storyId,
            page
        )
        return localDataSource.contentDao.insertChoice(entity)
    }

    override fun setContentItemSeen(contentItemId: String, seen: Boolean): a_2 {
        return localDataSource.contentDao.setSeen(contentItemId, seen)
    }

    override fun removeNavigation(navigationId: String): a_2 {
        return localDataSource.contentDao.deleteNavigation(navigationId)
    }

    override fun clearChatHistory(): a_2 {
        return localDataSource.episodesDao.clearHistory()
    }

    override fun resetAllProgress(): a_2 {
        val episodesDao = localDataSource.episodesDao
        // Progress, positions and states are reset by three separate DAO calls, combined with
        // mergeArray into one returned value.
        return a_2.mergeArray(episodesDao.resetProgress(), episodesDao.resetPositions(), episodesDao.resetStates())
    }

    override fun updateStoryDetailsState(storyId: String,
                                         seasonId: String, episodeId: String): a_2 {
        // Forwards the story, season and episode ids to createReading in that order.
        return localDataSource.storiesDao.createReading(storyId, seasonId, episodeId)
    }

    override fun updateEpisodeItemProgress(episodeId: String, episodeItemId: String,
                                           episodeContentItemId: String, progress: Float): a_2 {
        // The progress Float is stored as given; no range check happens here.
        return localDataSource.episodesDao.saveProgress(
            episodeId, episodeItemId, episodeContentItemId,
            progress
        )
    }

    override fun updateEpisodeProgress(episodeId: String, timestamp: Long): a_2 {
        return localDataSource.episodesDao.saveTime(episodeId, timestamp)
    }

    /**
     * Unlike the other writers, this method returns nothing. Whatever deleteBook yields is not
     * passed back, so the caller cannot chain on it.
     */
    override fun resetEpisodeProgress(episodeId: String) {
        localDataSource.episodesDao.deleteBook(episodeId)
    }

    override fun submitFeedback(feedback: Feedback?): a_2 {
        val model: FeedbackApiModel = feedbackMapper.map(feedback)
        // The feedback is mapped and sent straight to the API; nothing is stored locally.
        return remoteDataSource.storiesApi.sendFeedback(model)
    }

    override fun insertNotification(notification: LocalNotification): a_2 {
        // Every call draws a new random UUID as the row id, so saving the same notification twice
        // produces two different ids.
        val entity = NotificationEntity(
            id = UUID.randomUUID().toString(),
            localNotificationId = notification.id,
            notificationEpisodeId = notification.episodeId
        )
        return localDataSource.notificationsDao.saveChapter(entity)
    }

    override fun getNotifications(episodeId: String?): t_2<List<LocalNotification>> {
        // episodeId may be null and is passed to loadChapters unchanged. The whole loaded list is
        // mapped in one call.
        return localDataSource.notificationsDao.loadChapters(episodeId).map {
            localNotificationMapper.map(it)
        }
    }

    // The local data source's saves and actions, and the mappers' nullable input, under the names and forms the
    // calls above use: each save goes through the mapper or action the repository builds it with, and a null input
    // throws NullPointerException before mapping.
    private fun StoriesLocalDataSource.saveStory(story: StoryApiModel) = StoryMapper(this@StoryRepository, 1).apply(story) as a_2

    /**
     * Uses the same mapper class as saveStory, built with the argument 4 instead of 1.
     */
    private fun StoriesLocalDataSource.saveEpisode(episode: EpisodeDetailsApiModel) =
        StoryMapper(this@StoryRepository, 4).apply(episode) as a_2

    /**
     * Only content.stories is passed to the action; no other field of the group reply is saved
     * here.
     */
    private fun StoriesLocalDataSource.saveGroupContents(groupId: String, content: GroupStoriesApiModel): a_2 =
        a_2.fromAction(SaveShortStoriesAction(this, groupId, content.stories)::invoke)

    private fun StoriesLocalDataSource.clearStoryCache(storyId: String): a_2 =
        a_2.fromAction(ClearStoryCacheAction(this, storyId)::invoke)

    private fun StoriesLocalDataSource.addToReadingList(storyId: String): a_2 =
        a_2.fromAction(AddToReadingListAction(this, storyId)::invoke)

    private fun <F : Any, T> BaseConverter<F, T>.map(from: F?): T = map(from!!)
}

/**
 * The stories repository under the name the root component builds it by; the mappers hold it as StoryRepository.
 */
class StoriesRepositoryImpl(
    localDataSource: StoriesLocalDataSource,
    remoteDataSource: StoriesApiHolder,
    userApiModelMapper: UserMapper,
    contentGroupMapper: HomeSectionMapper,
    bannerMapper: AssetDetailsMapper,
    storiesMapper: ContentMapper,
    feedbackMapper: FeedbackMapper,
    storyDetailsMapper: SeasonDetailsMapper,
    episodeDetailsMapper: EpisodeDetailsMapper,
    chatChoiceHistoryMapper: ItemDetailsMapper,
    localNotificationMapper: LabelMapper,
    assetMapper: AssetDomainMapper
) : StoryRepository(localDataSource, remoteDataSource, userApiModelMapper, contentGroupMapper, bannerMapper, storiesMapper, feedbackMapper, storyDetailsMapper, episodeDetailsMapper, chatChoiceHistoryMapper, localNotificationMapper, assetMapper)

/** The notification entity, under the argument names the repository passes. */
private fun NotificationEntity(id: String?, localNotificationId: String, notificationEpisodeId: String) =
    NotificationEntity(id = id, notificationId = localNotificationId, episodeId = notificationEpisodeId)

// The stores' members under the names the repository calls them by.
private fun ProfileStore.loadAll() = loadProfiles()

/**
 * These one-line aliases add no logic. Each forwards its arguments unchanged, so any rules on ids
 * or limits belong to the store method named on the right.
 */
private fun HistoryStore.loadBanners(groupId: String, limit: Int) = loadHistory(groupId, limit)

/**
 * A group's stories page is read from the reading store with the caller's limit.
 */
private fun ReadingStore.loadGroupReadings(groupId: String, limit: Int) = loadReadingPage(groupId, limit)

private fun ReadingStore.markRead(id: String) = deleteReading(id)

private fun SettingsStore.deleteEpisodeChoices(episodeId: String) = loadSetting(episodeId)

/**
 * The episode's items are read from the settings store by episode id.
 */
private fun SettingsStore.loadEpisodeChoices(episodeId: String) = loadItems(episodeId)

/**
 * The choice entity built in updateStoryContentState is saved as a settings-store item.
 */
private fun SettingsStore.insertChoice(item: ChatChoicesHistoryEntity) = saveItem(item)

/**
 * The seen flag is written through setFlag under the content item's id.
 */
private fun SettingsStore.setSeen(id: String, seen: Boolean) = setFlag(id, seen)

private fun SettingsStore.deleteNavigation(navigationId: String) = loadSession(navigationId)

private fun TagStore.deleteReadings(ids: List<String>) = deleteTags(ids)

private fun TagStore.loadLatest(limit: Int) = loadTags(limit)

/**
 * Episode assets are read from the content store by episode id, then turned into Asset objects in
 * getEpisodeAssets.
 */
private fun ContentStore.loadEpisodeAssets(episodeId: String) = loadContents(episodeId)
