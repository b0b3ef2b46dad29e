package com.veltelio.after11pm.presentation.content.chat.fragments

import items.ChatItem

/**
 * A tap on a chat row as the fragment's click throttle runs it: the row's action (ChatItemAction).
 */
fun MessageClickAction(fragment: ChatFragment, message: ChatItem): () -> Unit = {
    ChatItemAction(fragment, message)
}
