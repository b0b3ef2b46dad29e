package app.chat

import app.story.Asset
import app.story.AssetRef
import com.veltelio.after11pm.domain.model.episode.SubItem

/**
 * Because text and callAccepted are var, changing them also changes the data-class hashCode.
 */
internal data class ChatMessage(val id: String, val type: MessageType, val userId: String, val isPremium: Boolean, var text: String, val subItem: SubItem?, val asset: Asset, val effects: List<Effect>, val assetMetadata: AssetRef, var callAccepted: Boolean)
