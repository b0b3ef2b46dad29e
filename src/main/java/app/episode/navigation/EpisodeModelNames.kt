/*
 * Internal extension properties and functions that give the episode models, Analytics and
 * SettingsRepository the names the episode navigator reads them by. Most simply return or set the
 * underlying field. The ones that compute something are the navigation type lookup, the
 * null-to-empty video path and the sub-item pick for sequence items.
 */
package app.episode.navigation

import app.chat.ChatChoice
import app.chat.ChatChoiceHistoryItem
import app.chat.ChatMessage
import app.chat.ChatUser
import app.story.Asset
import app.story.AssetRef
import app.story2.Season
import app.story2.Story
import app.tracking.Analytics
import app.analytics2.AnalyticsEvent
import com.veltelio.after11pm.domain.model.episode.SubItem
import domain.SettingsRepository
import enums.ItemTypes
import episode.model.ChatContent
import episode.model.EpisodeDetails
import episode.model.NavigationTransitionItem
import sequence.SequenceItem

/*
 * The episode navigator reads the episode models under other names than the mappers give them;
 * these are the names it uses, each pointing at the model's own field.
 */

internal val Story.hasNewContent: Boolean get() = newContent

internal val Season.number: Int get() = seasonNumber

/**
 * savedItemId reads the content-item id and savedContentId reads the item id, not the other way
 * round.
 */
internal val EpisodeDetails.savedItemId: String get() = currentEpisodeContentItemId
internal val EpisodeDetails.savedContentId: String get() = currentEpisodeItemId
internal val EpisodeDetails.firstItemId: String get() = rootItemId
internal val EpisodeDetails.contentItems: Map<String, ChatContent> get() = episodeItems
/**
 * A settable alias: writing startedAt writes straight through to startReadingTimestamp, and
 * progress does the same with currentEpisodeProgress.
 */
internal var EpisodeDetails.startedAt: Long
    get() = startReadingTimestamp
    set(value) { startReadingTimestamp = value }
internal var EpisodeDetails.progress: Float
    get() = currentEpisodeProgress
    set(value) { currentEpisodeProgress = value }
/** Zero-based place of the episode in its season (the stored episode number). */
internal val EpisodeDetails.index: Int get() = episodeNumber

internal val NavigationTransitionItem.targetId: String get() = destinationId
/**
 * Maps navigationType through ItemTypes.index to a Type ordinal. Any index outside the enum's
 * range, negative included, gives Type.Unknown instead of throwing.
 */
internal val NavigationTransitionItem.type: NavigationTransitionItem.Type
    get() = NavigationTransitionItem.Type.values().getOrNull(ItemTypes.index(navigationType)) ?: NavigationTransitionItem.Type.Unknown

internal val ChatChoice.index: Int get() = order
internal val ChatChoice.text: String get() = title
internal val ChatChoiceHistoryItem.choiceIndex: Int get() = order

internal var ChatContent.Chat.choices: Map<String, ChatChoiceHistoryItem>
    get() = chatChoicesHistory
    set(value) { chatChoicesHistory = value }
internal val ChatContent.Chat.ownerId: String get() = ownerUserId
internal val ChatContent.Chat.background: Asset? get() = backgroundAsset
internal val ChatContent.Notes.asset: Asset? get() = backgroundAsset

internal val ChatMessage.senderId: String get() = userId
internal val ChatMessage.media: AssetRef get() = assetMetadata
/**
 * audio reads the ref's size field as a Long.
 */
internal val AssetRef.audio: Long get() = size
/**
 * A null path becomes the empty string, so callers never get null from this property.
 */
internal val AssetRef.video: String get() = path ?: ""
internal val Asset.id: String get() = assetId

internal val ChatUser.name: String get() = userName
internal val ChatUser.avatar: Asset get() = avatarAsset

/**
 * extra defaults to an empty map, so sendEvent(event) tracks the event with no parameters.
 */
internal fun Analytics.sendEvent(event: AnalyticsEvent, extra: Map<String, String> = emptyMap()) = trackEvent(event, extra)

internal fun SettingsRepository.isMessagePromptEnabled(): Boolean = isProfileTooltipEnabled()

/**
 * Only Image and Video sequence items carry a sub-item; every other kind yields null.
 */
internal fun SequenceItem.subItem(): SubItem? = when (this) {
    is SequenceItem.Image -> subItem
    is SequenceItem.Video -> subItem
    else -> null
}
