/*
 * Models one chat message, with its kind, asset, effects, optional sub-item and asset metadata.
 */
package app.chat

import app.story.Asset
import app.story.AssetRef
import com.veltelio.after11pm.domain.model.episode.SubItem

/**
 * Because text and callAccepted are var, changing them also changes this message's equals and
 * hashCode.
 */
data class ChatMessage(val id: String, val type: Type, val userId: String, val isPremium: Boolean, var text: String, val subItem: SubItem?, val asset: Asset, val effects: List<Effect>, val assetMetadata: AssetRef, var callAccepted: Boolean) {

    /** In the order of the API's chat item types. */
    enum class Type { Unknown, Image, Text, Video, Audio, Info, Note, Call, Choice }
}
