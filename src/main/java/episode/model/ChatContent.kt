/*
 * Models the content an episode item can hold as one of four variants: a chat with messages,
 * users, an optional background and a reassignable choice history; a map of notes; a map of
 * sequence items; or nothing. Chat writes its own toString, equals and hashCode over all six
 * properties. Notes and Sequence get theirs generated as data classes.
 */
package episode.model

import app.chat.ChatChoiceHistoryItem
import app.chat.ChatMessage
import app.chat.ChatUser
import app.story.Asset
import items.StoryItem
import model.ReadMoreItem

sealed class ChatContent {
    /**
     * chatChoicesHistory is a var that feeds both equals and hashCode, so reassigning it changes
     * the hash. A Chat stored in a hash-based set or map must not have it reassigned while stored.
     */
    class Chat(
        val id: kotlin.String,
        val ownerUserId: kotlin.String,
        val messages: Map<String, ChatMessage>,
        val users: Map<String, ChatUser>,
        val backgroundAsset: Asset?,
        var chatChoicesHistory : Map<String, ChatChoiceHistoryItem>
    ) : ChatContent() {

        public override fun toString(): kotlin.String {
            return "Chat(id=" + id + ", ownerUserId=" + ownerUserId + ", messages=" + messages +
                    ", users=" + users + ", backgroundAsset=" + backgroundAsset + ", chatChoicesHistory=" +
                    chatChoicesHistory + ")"
        }

        /**
         * Maps compare by entries, so Chats holding the same entries are equal whatever the
         * insertion order.
         */
        public override fun equals(other: kotlin.Any?): kotlin.Boolean {
            if (this === other)
                return true
            if (other !is Chat)
                return false
            val tmpOther: episode.model.ChatContent.Chat = other as episode.model.ChatContent.Chat
            if (!(this.id == tmpOther.id))
                return false
            if (!(this.ownerUserId == tmpOther.ownerUserId))
                return false
            if (!(this.messages == tmpOther.messages))
                return false
            if (!(this.users == tmpOther.users))
                return false
            if (!(this.backgroundAsset == tmpOther.backgroundAsset))
                return false
            if (!(this.chatChoicesHistory == tmpOther.chatChoicesHistory))
                return false
            return true
        }

        public override fun hashCode(): kotlin.Int {
            val PRIME: kotlin.Int = 31
            var result: kotlin.Int = this.id.hashCode()
            result = result * PRIME + this.ownerUserId.hashCode()
            result = result * PRIME + this.messages.hashCode()
            result = result * PRIME + this.users.hashCode()
            // A null background adds 0, and each step wraps silently on Int overflow.
            result = result * PRIME + (backgroundAsset?.hashCode() ?: 0)
            result = result * PRIME + this.chatChoicesHistory.hashCode()
            return result
        }
    }

    data class Notes(
        val id: kotlin.String,
        val notes: Map<String, ReadMoreItem>,
        val backgroundAsset: Asset?) : ChatContent()

    data class Sequence(
        val id: kotlin.String,
        val sequences: Map<String, StoryItem>
    ) : ChatContent()

    /**
     * Being an object, it has one instance, and its equality falls back to identity.
     */
    object Empty : ChatContent()
}
