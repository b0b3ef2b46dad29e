/*
 * Scrolls the chat list after the controller finishes building its models. On the first completed
 * build it unregisters itself, then posts MessagesScrollRunnable to run after 200 ms.
 */
package app.chat.directions

import com.airbnb.epoxy.DiffResult
import com.airbnb.epoxy.OnModelBuildFinishedListener
import com.veltelio.after11pm.presentation.base.adapter.ChatEpoxyRecyclerView
import com.veltelio.after11pm.presentation.content.chat.fragments.ChatFragment
import items.ChatItem

class ChatListBuildObserver(
    private val fragment: ChatFragment,
    private val recyclerView: ChatEpoxyRecyclerView,
    private val messages: List<ChatItem>
) : OnModelBuildFinishedListener {
    override fun onModelBuildFinished(result: DiffResult) {
        // Removing itself first makes the listener fire once, so later builds do not scroll again.
        fragment.chatController.removeModelBuildListener(this)
        recyclerView.postDelayed(MessagesScrollRunnable(recyclerView, messages, 1), 200L)
    }
}
