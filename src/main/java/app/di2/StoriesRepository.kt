/*
 * Groups the stores, the database and the mappers that the story actions work through, and holds
 * three helpers they share. saveAsset and saveShortStories write API data together with the
 * relation rows that tie it to an episode or a group. Neither helper opens a transaction:
 * SaveContentGroupsAction and SaveEpisodeDetailsAction call them inside one, but
 * SaveShortStoriesAction does not. checkImageScale compares a stored asset's scale with the screen
 * scale, reports any mismatch to analytics, and then writes the asset.
 */
package app.di2

import app.tracking.Analytics
import app.analytics2.AnalyticsEvent
import app.image.ImageScaleResolver
import app.ids.AssetInfo
import app.ids.StoryGroupRef
import app.mapper2.AssetApiModelMapper
import app.mapper2.BannerGroupMapper
import app.mapper2.BannerMapper
import app.mapper2.ChatItemMapper
import app.mapper2.ChatMapper2
import app.mapper2.EffectMapper
import app.mapper2.EpisodeApiMapper
import app.mapper2.EpisodeUserMapper
import app.mapper2.NavigationItemMapper
import app.mapper2.NavigationTransitionMapper
import app.mapper2.NoteApiMapper
import app.mapper2.NoteItemMapper
import app.mapper2.NotificationMapper
import app.mapper2.SeasonMapper
import app.mapper2.SequenceItemMapper
import app.mapper2.SequenceMapper2
import app.mapper2.ShortStoryMapper
import app.mapper2.StoryMapper
import app.mapper2.StoryMapper2
import app.mapper2.SubItemDetailsMapper
import app.mapper2.SubItemMapper
import app.story.db.ChapterStore
import app.story.db.ContentStore
import app.story.db.DraftStore
import app.story.db.HistoryStore
import app.story.db.LibraryStore
import app.story.db.ProfileStore
import app.story.db.ReadingStore
import app.story.db.SettingsStore
import app.story.db.SyncStore
import app.story.db.TagStore
import app.story.entity.AssetEntity
import app.time.TimeProvider
import com.veltelio.after11pm.data.api.models.feed.AssetApiModel
import com.veltelio.after11pm.data.api.models.feed.ShortStoryApiModel
import com.veltelio.after11pm.data.db.StoriesDatabase
import com.veltelio.after11pm.domain.error.ImageScaleMismatchException

class StoriesRepository(
    val assetsDao: ContentStore,
    val seasonsDao: DraftStore,
    val bannersDao: HistoryStore,
    val storiesDao: ReadingStore,
    val contentDao: SettingsStore,
    val episodesDao: LibraryStore,
    val relationsDao: SyncStore,
    val readingListDao: TagStore,
    val notificationsDao: ChapterStore,
    val contentGroupsDao: ProfileStore,
    val storiesDatabase: StoriesDatabase,
    val bannerEntityMapper: BannerMapper,
    val storyEntityMapperShort: ShortStoryMapper,
    val storyEntityMapper: StoryMapper2,
    val assetEntityMapper: AssetApiModelMapper,
    val effectEntityMapper: EffectMapper,
    val seasonEntityMapper: SeasonMapper,
    val episodeEntityMapper: EpisodeApiMapper,
    val storyContentGroupEntityMapper: StoryMapper,
    val bannerContentGroupEntityMapper: BannerGroupMapper,
    val navigationItemEntityMapper: NavigationItemMapper,
    val navigationTransitionEntityMapper: NavigationTransitionMapper,
    val episodeItemUserEntityMapper: EpisodeUserMapper,
    val episodeItemFromChatMapper: ChatMapper2,
    val episodeItemFromNotesMapper: NoteApiMapper,
    val episodeItemEntityFromSequencesMapper: SequenceMapper2,
    val episodeContentItemEntityFromMessageMapper: ChatItemMapper,
    val episodeContentItemEntityFromSequenceItemMapper: SequenceItemMapper,
    val episodeContentItemEntityFromNoteMapper: NoteItemMapper,
    val subItemEntityMapper: SubItemMapper,
    val localNotificationEntityMapper: NotificationMapper,
    val chatChoiceEntityMapper: SubItemDetailsMapper,
    val analytics: Analytics,
    val timeProvider: TimeProvider,
    scaleResolver: ImageScaleResolver
) {
    // Resolved once when the repository is built and reused by every checkImageScale call.
    val screenScale = scaleResolver.resolveImageScale()

    // contentGroupId receives an episode id from SaveEpisodeDetailsAction; the relation stores it
    // together with the asset's id through insertAssetEpisodeRelation.
    fun saveAsset(asset: AssetApiModel, contentGroupId: String) {
        assetsDao.removeContent(assetEntityMapper.toAsset(asset))
        relationsDao.syncA(AssetInfo(contentGroupId, asset.assetId))
    }

    // For each short story, inserts a new row or refreshes the stored one, links the story to
    // storyId and passes its preview on.
    fun saveShortStories(storyId: String, shortStories: List<ShortStoryApiModel>) {
        shortStories.forEach { shortStory ->
            val entity = storiesDao.findReading(shortStory.storyId)
            if (entity == null) {
                // A new story is mapped whole from the short model, so its newContent and
                // completed flags are whatever the mapper sets.
                storiesDao.saveReading(storyEntityMapperShort.map(shortStory))
            } else {
                // Only a higher incoming count counts as new. Stored 5 and incoming 7 sets
                // newContent and clears completed, while 7 to 7 or 7 to 5 keeps both flags as they
                // were stored.
                val hasNewEpisodes = entity.episodesCount < shortStory.episodesCount
                // Fields not named in the copy keep their stored values.
                storiesDao.updateReading(
                    entity.copy(
                        createdDate = shortStory.createdDate,
                        title = shortStory.title,
                        seasonsCount = shortStory.seasonsCount,
                        episodesCount = shortStory.episodesCount,
                        isEnded = shortStory.isEnded,
                        isPremium = shortStory.isPremium,
                        isSensitive = shortStory.isSensitive,
                        status = shortStory.status,
                        tags = shortStory.tags,
                        previewId = shortStory.preview?.assetId.orEmpty(),
                        newContent = entity.newContent || hasNewEpisodes,
                        completed = entity.completed && !hasNewEpisodes
                    )
                )
            }

            // The relation is inserted for new and existing stories alike, once per short story.
            relationsDao.syncB(StoryGroupRef(shortStory.storyId, storyId))

            shortStory.preview?.let {
                // Runs after the relation insert for each story; a null preview is skipped.
                assetsDao.removeContent(assetEntityMapper.toAsset(it))
            }
        }
    }

    // Only type 3 assets are compared, using exact float equality. A mismatch is reported rather
    // than thrown, and the asset is written whatever the outcome.
    fun checkImageScale(asset: AssetEntity) {
        if (asset.type == 3 && asset.scale != screenScale.scale) {
            // For example, a received scale of 2.0 against a screen scale of 3.0 sends
            // received_scale "2.0" and requested_scale "3.0".
            analytics.track(
                event = AnalyticsEvent.ExceptionIncorrectImageScale,
                props = mapOf(
                    "asset_id" to asset.id,
                    "received_scale" to asset.scale.toString(),
                    "requested_scale" to screenScale.scale.toString()
                )
            )

            // The exception is only recorded; checkImageScale still goes on to call updateContent.
            analytics.logException(
                ImageScaleMismatchException(
                    assetId = asset.id,
                    requestedScale = screenScale.scale,
                    receivedScale = asset.scale
                )
            )
        }
        assetsDao.updateContent(asset)
    }
}

// The names this repository calls the relation store's inserts, the analytics calls and the
// scale-mismatch exception's parameters by; each hands on to the written one.
private fun SyncStore.syncA(relation: AssetInfo) = insertAssetEpisodeRelation(relation)

private fun SyncStore.syncB(relation: StoryGroupRef) = insertStoryGroupRelation(relation)

private fun Analytics.track(event: AnalyticsEvent, props: Map<String, String>) = trackEvent(event = event, extra = props)

private fun Analytics.logException(exception: Throwable) = recordException(exception)

private fun ImageScaleMismatchException(assetId: String, requestedScale: Float, receivedScale: Float) =
    com.veltelio.after11pm.domain.error.ImageScaleMismatchException(assetId, requested = requestedScale, received = receivedScale)
