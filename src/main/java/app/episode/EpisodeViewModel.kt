package app.episode

import app.chat.ChatChoice
import app.chat.Effect
import app.story.Asset
import app.story2.Story
import c5.ChatItem
import c5.ChatMessageItem
import c5.SequenceItem
import com.veltelio.after11pm.domain.model.episode.SubItem
import com.veltelio.after11pm.domain.model.episode.chat.ChatRoomType
import ei.o_2
import episode.model.EpisodeDetails

interface EpisodeViewModel {

    fun getEpisodeStory(): Story

    fun setEpisodeStory(story: Story)

    fun getEpisodeData(): EpisodeDetails

    fun setEpisodeData(episode: EpisodeDetails)

    val state: o_2<ViewState>

    fun getPendingAction(): ViewState.Action

    fun getEpisodeDetails(): Asset?

    fun markSeen()

    fun close()

    fun openEpisode(id: String)

    fun next(choice: ChatChoice? = null)

    fun completeSubItem(subItemId: String)

    fun refresh()

    fun openNextEpisode(nextEpisodeId: String)

    fun sendMessage(text: String)

    fun openSequence(id: String)

    fun openNotes(id: String)

    /**
     * The names the chat's choice panel and call screen use: an answered sub-item lets the chat go
     * on, a choice moves it along the chosen branch, a declined call is rejected (openSequence
     * reaches rejectCall) and a call hung up after it was taken counts as accepted (openNotes
     * reaches acceptCall).
     */
    fun onSubItemAnswered(subItemId: String) = completeSubItem(subItemId)

    fun onChoiceSelected(choice: ChatChoice) = next(choice)

    fun decline(subItemId: String) = openSequence(subItemId)

    fun hangUp(subItemId: String) = openNotes(subItemId)

    sealed class ViewState {

        sealed class Action : ViewState() {
            data class OpenSequences(val sequenceId: String, val position: String) : Action()
            data class OpenNotes(val noteId: String, val position: String) : Action()
            data class OpenChat(val chatId: String, val position: String, val roomType: ChatRoomType) : Action()
            data class OpenNextEpisode(val episodeId: String) : Action()
            /**
             * A plain class, unlike its data siblings, so two equal-looking instances are never
             * equal.
             */
            class OpenStory(val storyId: String, val episodeTitle: String) : Action()
            object Dismiss : Action()
            object Back : Action()
            object Retry : Action()
            object Refresh : Action()

            companion object {
                /** OpenStory, under the name the episode navigator builds it by. */
                fun ShowEpisodeEnd(storyId: String, episodeTitle: String) = OpenStory(storyId, episodeTitle)
            }
        }

        sealed class Content : ViewState() {
            /**
             * These are not data classes, so a repeated emission with the same payload is still
             * unequal.
             */
            class ItemContent(val subItem: SubItem) : Content()
            class EffectsContent(val effects: List<Effect>) : Content()

            companion object {
                /** EffectsContent, under the name the episode navigator builds it by. */
                fun Effects(effects: List<Effect>) = EffectsContent(effects)
            }
            sealed class ChatContent : Content() {
                /**
                 * The flags are mutable and part of equals and hashCode, so changing them after
                 * emission changes how this instance compares.
                 */
                data class ChatMessages(val messages: List<ChatItem>, var scrollToEnd: Boolean = true, var animateScroll: Boolean = true) : ChatContent() {
                    /**
                     * The form the episode navigator calls: a bit set in defaults (2 for scrollToEnd, 4 for
                     * animateScroll) keeps that flag's default of true, and a cleared bit passes false.
                     */
                    constructor(messages: List<ChatItem>, defaults: Int) : this(messages, defaults and 2 != 0, defaults and 4 != 0)
                }
            }

            sealed class SequenceContent : Content() {
                data class SequenceItems(val sequences: List<SequenceItem>) : SequenceContent()
            }

            sealed class RestoredContent : Content() {
                /**
                 * restoreContent is mutable and part of equality, like the flags on
                 * ChatContent.Messages.
                 */
                data class RestoredMessages(val messages: List<ChatMessageItem>, var restoreContent: Boolean = false) : RestoredContent()
            }
        }
    }
}
