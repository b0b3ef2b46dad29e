/*
 * A serializable closed set of chat room states: a named group room, a flagged room, or Absent,
 * which is always inactive.
 */
package com.veltelio.after11pm.domain.model.episode.chat

import java.io.Serializable

sealed class ChatRoomType : Serializable {
    abstract val isActive: Boolean

    class Group(
        val roomId: String,
        val roomName: String,
        override val isActive: Boolean
    ) : ChatRoomType()

    class Flagged(override val isActive: Boolean) : ChatRoomType()

    object Absent : ChatRoomType() {
        override val isActive = false
    }
}
