package items

import app.chat.ChatUser

/**
 * A chat row with a sender, grouped with its neighbours by sender.
 */
interface ChatItemBubble {
    fun sender(): ChatUser?
    fun setFirstInGroup(firstInGroup: Boolean)
    fun setLastInGroup(lastInGroup: Boolean)
}
