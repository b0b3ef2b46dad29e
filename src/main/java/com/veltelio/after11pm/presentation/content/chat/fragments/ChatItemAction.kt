package com.veltelio.after11pm.presentation.content.chat.fragments

import items.ChatItem

fun ChatItemAction(fragment: ChatFragment, chatItem: ChatItem) {
    val viewModel = fragment.viewModel
    // Only incoming and reply text messages with non-empty text are forwarded. All other items are
    // ignored.
    when (chatItem) {
        is ChatItem.IncomingTextMessage -> {
            if (chatItem.message.isNotEmpty()) viewModel.episodeListEvents.setValue(chatItem.message)
        }
        is ChatItem.ReplyTextMessage -> {
            if (chatItem.message.isNotEmpty()) viewModel.episodeListEvents.setValue(chatItem.message)
        }
        else -> Unit
    }
}
