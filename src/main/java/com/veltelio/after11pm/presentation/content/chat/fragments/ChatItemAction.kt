/*
 * Replays the value stored on a tapped chat row. Incoming and reply text rows pass their value to
 * j on the fragment's viewModel.episodeListEvents, but only when it is non-empty. Every other row
 * kind does nothing.
 */
package com.veltelio.after11pm.presentation.content.chat.fragments

import items.ChatItem
import androidx.lifecycle.j

fun ChatItemAction(fragment: ChatFragment, chatItem: ChatItem) {
    val viewModel = fragment.viewModel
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

/**
 * A text row's effects, which a tap on the row plays again.
 */
private val ChatItem.IncomingTextMessage.text get() = statuses

/**
 * Reply rows keep the same value under effects, so both branches above can read it as text.
 */
private val ChatItem.ReplyTextMessage.text get() = effects
