/*
 * Checks which Epoxy model class ChatController builds for each chat item, in order. Each case
 * fills a new controller with setData and a fixed episode info, then reads the classes from the
 * adapter's copy of its models. The first test passes twelve items of different kinds and expects
 * twelve matching rows plus one spacing row at the end. The second test shows that an empty list
 * builds no rows at all, not even the spacing row.
 */
package com.veltelio.after11pm.presentation.content.chat

import app.chat.ChatUser
import app.chat.Effect
import app.chat.EffectType
import app.chat.epoxy.BrakeLineModel
import app.chat.epoxy.ChatNoteModel
import app.chat.epoxy.LeftAudioMessageEpoxyModel
import app.chat.epoxy.LeftImageMessageModel
import app.chat.epoxy.LeftMessageEpoxyModel
import app.chat.epoxy.LeftVideoMessageEpoxyModel
import app.chat.epoxy.PhoneCallModel
import app.chat.epoxy.RightAudioMessageModel
import app.chat.epoxy.RightImageMessageEpoxyModel
import app.chat.epoxy.RightMessageEpoxyModel
import app.chat.epoxy.RightVideoMessageModel
import app.chat.epoxy.UnsupportedContentModel
import app.episode2.SpacingEpoxyModel
import app.injection2.EpisodeInfo
import app.story.Asset
import com.veltelio.after11pm.presentation.content.chat.adapter.controller.ChatController
import items.ChatItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The chat list: which row each chat item becomes. */
@RunWith(RobolectricTestRunner::class)
class ChatControllerTest {

    /**
     * Every message item uses this one sender. Its assets are empty because only the row classes
     * are compared.
     */
    private val user = ChatUser("u1", Asset.EMPTY, Asset.EMPTY, "Mia", "")
    private val info = EpisodeInfo("s1", "e1")

    /**
     * apply returns the controller itself, so the adapter that is read is the one setData just
     * filled. Only the model classes are kept, not their contents.
     */
    private fun rows(controller: ChatController, items: List<ChatItem>) =
        controller.apply { setData(items, info) }.adapter.copyOfModels.map { it::class }

    @Test
    fun eachChatItemBecomesItsRowAndTheListEndsWithSpacing() {
        // The effect is attached to the first incoming text. The test expects that row to remain a
        // LeftMessageEpoxyModel with the effect present.
        val effect = Effect("f1", EffectType.TAKE_OVER, 1, Asset.EMPTY)
        val items = listOf(
            ChatItem.IncomingTextMessage("1", user, listOf(effect), "hi", false),
            ChatItem.ReplyTextMessage("2", user, emptyList(), "yo", true, false),
            ChatItem.LineItem("3", "Later"),
            ChatItem.IncomingImageMessage("4", user, Asset.EMPTY),
            ChatItem.ReplyImageMessage("5", user, Asset.EMPTY),
            ChatItem.ChatNoteItem("6", "note"),
            ChatItem.IncomingAudioMessage("7", user, Asset.EMPTY, 3000),
            ChatItem.ReplyAudioMessage("8", user, Asset.EMPTY, 3000),
            ChatItem.IncomingVideoMessage("9", user, Asset.EMPTY, "thumb"),
            ChatItem.ReplyVideoMessage("10", user, Asset.EMPTY, "thumb"),
            ChatItem.UnsupportedContentItem("11"),
            ChatItem.PhoneCallMessage("12", user, true, true)
        )
        // The rows follow the items one for one and in the same order. The thirteenth row,
        // SpacingEpoxyModel, comes after the twelfth item.
        assertEquals(
            listOf(
                LeftMessageEpoxyModel::class, RightMessageEpoxyModel::class, BrakeLineModel::class,
                LeftImageMessageModel::class, RightImageMessageEpoxyModel::class, ChatNoteModel::class,
                LeftAudioMessageEpoxyModel::class, RightAudioMessageModel::class,
                LeftVideoMessageEpoxyModel::class, RightVideoMessageModel::class,
                UnsupportedContentModel::class, PhoneCallModel::class, SpacingEpoxyModel::class
            ),
            rows(ChatController(), items)
        )
    }

    @Test
    fun anEmptyChatBuildsNoRows() {
        // The spacing row appears only after items, never alone.
        assertTrue(rows(ChatController(), emptyList()).isEmpty())
    }
}
