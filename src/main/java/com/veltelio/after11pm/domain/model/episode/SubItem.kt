/*
 * An episode sub-item tagged by Type. choices is its only mutable property; it defaults to empty
 * and takes part in data-class equality and hashing.
 */
package com.veltelio.after11pm.domain.model.episode

import episode.model.SubItemDetails
import episode.model.SubItemExtra
import app.chat.ChatChoice

data class SubItem(
    val id: String,
    val type: Type,
    val details: List<SubItemDetails>,
    val extra: SubItemExtra?,
    var choices: List<ChatChoice> = emptyList(),
) {

    enum class Type {
        Unknown, AudioCall, Blocker, VideoCall, Choice, StoryBlocker, ChatBlocker, Paywall
    }
}
