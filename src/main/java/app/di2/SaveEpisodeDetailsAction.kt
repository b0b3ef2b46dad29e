/*
 * Stores a downloaded episode's full content in one transaction: first the root item and the
 * navigation graph with its transitions, then every chat, note and sequence. Each chat, note and
 * sequence becomes an episode item container. The container is saved before its content items,
 * which point to it by episodeId and the container's id. Their assets go through
 * repository.saveAsset, which links each asset to the episode, and chat sub-items also get extra
 * rows by type. Marking the episode downloaded is the last write.
 */
package app.di2

import app.ids.UserEpisodeRef
import app.chatdata.ChatSubItemEntity
import app.chatdata.NavigationItemEntity
import app.story.entity.SubItemEntity
import app.story.entity.SubItemRef as SubItemExtra
import com.veltelio.after11pm.data.api.models.story.episode.EpisodeDetailsApiModel
import timber.log.Timber
import java.util.UUID

class SaveEpisodeDetailsAction(
    val repository: StoriesRepository,
    val episodeDetails: EpisodeDetailsApiModel
) : () -> Unit {
    override fun invoke() {
        repository.storiesDatabase.runInTransaction { saveEpisode(repository, episodeDetails) }
    }

    private fun saveEpisode(repository: StoriesRepository, episode: EpisodeDetailsApiModel) {
        val episodeId = episode.episodeId
        // The root item id is set on the episode row before any navigation item is stored.
        repository.episodesDao.setRootItem(episodeId, episode.navigation.rootItemId)
        for (navigationItem in episode.navigation.navigationItems) {
            // Each navigation item row is saved before its transitions, which point back to it
            // through navigationItemId.
            repository.episodesDao.saveNavigation(NavigationItemEntity(navigationItem.itemId, episodeId))
            for (transition in navigationItem.transitions) {
                // The transition id joins the item id with the target id, or with the transition
                // type when the target is blank. Item "n1" with target "n2" gives "n1_n2".
                val transitionId = if (transition.destinationId.isNotBlank()) {
                    navigationItem.itemId + "_" + transition.destinationId
                } else {
                    // With a blank target the id uses the enum constant's name, so two
                    // blank-target transitions of the same type from one item produce the same id.
                    navigationItem.itemId + "_" + transition.type.name
                }
                val transitionEntity = repository.navigationTransitionEntityMapper.map(transition)
                // The mapper's result has its id and owning item overwritten here, so whatever the
                // mapper set for these two fields is not kept.
                transitionEntity.id = transitionId
                transitionEntity.navigationItemId = navigationItem.itemId
                repository.episodesDao.saveTransition(transitionEntity)
            }
        }
        for (chat in episode.chats) {
            // The container is saved first because each message's content item stores
            // chatContainer.id as its episodeItemId.
            val chatContainer = repository.episodeItemFromChatMapper.map(chat)
            chatContainer.episodeId = episodeId
            repository.episodesDao.saveEpisodeItem(chatContainer)
            for (chatItem in chat.messages) {
                val contentItem = repository.episodeContentItemEntityFromMessageMapper.map(chatItem)
                contentItem.episodeId = episodeId
                contentItem.episodeItemId = chatContainer.id
                repository.episodesDao.saveContentItem(contentItem)
                // Effects may be null. Each effect's asset is stored and linked to the episode.
                chatItem.effects?.forEach { effect ->
                    val effectEntity = repository.effectEntityMapper.map(effect)
                    // The effect points at the content item saved just above through that item's
                    // id.
                    effectEntity.chatContentItemId = contentItem.id
                    repository.contentDao.saveLink(effectEntity)
                    repository.saveAsset(effect.asset, episodeId)
                }
            }
            // Message assets are saved only after every message of the chat is stored; messages
            // with a null asset are skipped.
            chat.messages.mapNotNull { it.asset }.forEach { repository.saveAsset(it, episodeId) }
            chat.backgroundAsset?.let { repository.saveAsset(it, episodeId) }
            // Users are inserted and linked to the chat container first, then their avatars.
            for (user in repository.episodeItemUserEntityMapper.mapList(chat.users.values)) {
                repository.episodesDao.saveUser(user)
                // Each user is linked to this chat's container, not directly to the episode.
                repository.relationsDao.insertUserEpisodeRelation(UserEpisodeRef(user.id, chatContainer.id))
            }
            for (user in chat.users.values) {
                user.asset?.let { repository.saveAsset(it, episodeId) }
                user.largeAvatar?.let { repository.saveAsset(it, episodeId) }
            }
            // All chat sub-items are saved in one batch before their type-specific extras are
            // written below.
            repository.contentDao.saveBatch(repository.subItemEntityMapper.mapList(chat.subItems.values))
            for (subItem in chat.subItems.values) {
                // Ordinals 1 and 3 (the calls) store details and assets, 4 (choices) stores
                // options, and any other type is only logged.
                val ordinal = subItem.type.ordinal
                if (ordinal != 1 && ordinal != 3) {
                    if (ordinal != 4) {
                        Timber.d("SubItem type=${subItem.type} has no extra")
                    } else {
                        // Existing options are deleted once before the new ones are inserted, so
                        // storing the same episode again replaces them.
                        repository.contentDao.removeSetting(subItem.id)
                        // Positions follow the order of the details and start at 0.
                        subItem.details?.forEachIndexed { index, details ->
                            repository.contentDao.saveAccount(
                                ChatSubItemEntity(UUID.randomUUID().toString(), index, subItem.id, details.title, details.body)
                            )
                        }
                    }
                } else {
                    // The call details get fresh random ids on every save, so they cannot match
                    // rows from an earlier save by id. For that reason, deleteSetting is called
                    // with the sub item id before they are written.
                    repository.contentDao.deleteSetting(subItem.id)
                    subItem.details?.forEach { details ->
                        repository.contentDao.saveState(
                            SubItemEntity(UUID.randomUUID().toString(), subItem.id, details.title, details.body)
                        )
                    }
                    // A missing asset is stored as an empty id instead of null.
                    repository.contentDao.saveSession(
                        SubItemExtra(subItem.id, subItem.assets?.ringtone?.assetId ?: "", subItem.assets?.media?.assetId ?: "")
                    )
                    // The ringtone asset is stored and linked before the media one.
                    subItem.assets?.ringtone?.let { repository.saveAsset(it, episodeId) }
                    subItem.assets?.media?.let { repository.saveAsset(it, episodeId) }
                }
            }
        }
        for (note in episode.notes) {
            // Notes follow the same pattern as chats: the container is saved first, then content
            // items that point at its id.
            val noteContainer = repository.episodeItemFromNotesMapper.map(note)
            noteContainer.episodeId = episodeId
            repository.episodesDao.saveEpisodeItem(noteContainer)
            for (noteItem in note.notes) {
                val contentItem = repository.episodeContentItemEntityFromNoteMapper.map(noteItem)
                contentItem.episodeId = episodeId
                contentItem.episodeItemId = noteContainer.id
                repository.episodesDao.saveContentItem(contentItem)
            }
            note.backgroundAsset?.let { repository.saveAsset(it, episodeId) }
            // Note and sequence sub-items are saved only as a batch; unlike chats, no extras by
            // type are written for them.
            repository.contentDao.saveBatch(repository.subItemEntityMapper.mapList(note.subItems.values))
        }
        for (sequence in episode.sequences) {
            val sequenceContainer = repository.episodeItemEntityFromSequencesMapper.map(sequence)
            sequenceContainer.episodeId = episodeId
            repository.episodesDao.saveEpisodeItem(sequenceContainer)
            for (sequenceItem in sequence.items) {
                val contentItem = repository.episodeContentItemEntityFromSequenceItemMapper.map(sequenceItem)
                contentItem.episodeId = episodeId
                contentItem.episodeItemId = sequenceContainer.id
                repository.episodesDao.saveContentItem(contentItem)
            }
            // Every sequence item's asset is passed to saveAsset with no null check, unlike chat
            // message assets.
            sequence.items.forEach { repository.saveAsset(it.asset, episodeId) }
            repository.contentDao.saveBatch(repository.subItemEntityMapper.mapList(sequence.subItems.values))
        }
        // Reached only after every write above has completed; an exception earlier in the method
        // leaves the episode unmarked.
        repository.episodesDao.setDownloaded(episodeId)
    }
}
