package com.veltelio.after11pm.presentation.content.chat.fragments

import model.ChatItem

fun ChatItemAction(fragment: ChatFragment, chatItem: ChatItem) {
    val viewModel = fragment.viewModel
    // Only incoming and reply text messages with non-empty text are forwarded. All other items are
    // ignored.
    when (chatItem) {
        is ChatItem.IncomingTextMessage -> {
            if (chatItem.text.isNotEmpty()) viewModel.episodeListEvents.j(chatItem.text)
        }
        is ChatItem.ReplyTextMessage -> {
            if (chatItem.text.isNotEmpty()) viewModel.episodeListEvents.j(chatItem.text)
        }
        else -> Unit
    }
}
