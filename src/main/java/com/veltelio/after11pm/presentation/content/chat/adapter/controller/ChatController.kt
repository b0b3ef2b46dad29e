/*
 * Turns a list of chat items into Epoxy rows, one model per item, picked by the item's subtype,
 * and keeps them in list order. Each model's callbacks are wired to the controller's nullable
 * listener fields, which the host assigns. After the items, a shared spacing model is appended.
 * The private extension properties and builder functions at the end map item fields and builder
 * setters to the names the controller code uses.
 */
package com.veltelio.after11pm.presentation.content.chat.adapter.controller

import android.view.View
import app.story.Asset
import items.ChatItem
import com.airbnb.epoxy.Typed2EpoxyController
import app.injection2.EpisodeInfo
import app.episode2.EpisodeEndModel as ReadMoreEpoxyModel
import app.episode2.SpacingEpoxyModel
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
import app.chat.ChatUser
import app.chat.epoxy.LeftAudioMessageEpoxyModelBuilder
import app.chat.epoxy.RightMessageEpoxyModelBuilder

/**
 * The host passes the items and episode info through setData, and Epoxy then calls buildModels
 * with those two values. Each build starts from an empty model list, so every row has to be added
 * again on every build.
 */
class ChatController : Typed2EpoxyController<List<ChatItem>, EpisodeInfo>() {

    /**
     * Every callback calls its listener with ?.invoke, so a listener left null turns that tap into
     * a no-op. The String passed here is the chat item id, and the View is whatever view the model
     * hands back.
     */
    var onShowTooltipListener: ((String, View) -> Unit)? = null
    var onAvatarClickListener: ((String, ChatUser) -> Unit)? = null
    /**
     * Gets the whole ChatItem. The reply text row's click (through onRetry) and the incoming text
     * row's long click both fire it.
     */
    var onMessageClickListener: ((ChatItem) -> Unit)? = null
    /**
     * Several unrelated model callbacks fire this: animation-finished, image item clicks,
     * phone-call clicks and incoming-text primary clicks. It takes no arguments, so the listener
     * cannot tell which row fired it.
     */
    var onMessageAppearListener: (() -> Unit)? = null
    var imageClickListener: ((Asset) -> Unit)? = null
    var onPlayAudioClicked: ((Asset) -> Unit)? = null
    /**
     * Gets the phone-call item's id when that row is long-clicked.
     */
    var onPhoneCallClicked: ((String) -> Unit)? = null
    /**
     * Fired from buildModels itself, not from view binding, so it runs once for each build that
     * reaches a read-more item.
     */
    var onRecommendedShown: (() -> Unit)? = null
    var reedRecommendedStoryClickListener: ((String) -> Unit)? = null
    var onPlayVideoClicked: ((Asset) -> Unit)? = null

    /**
     * spacingEpoxyModel is set by ChatController_EpoxyHelper before every build; readMoreEpoxyModel
     * is never read.
     */
    lateinit var spacingEpoxyModel: SpacingEpoxyModel
    lateinit var readMoreEpoxyModel: ReadMoreEpoxyModel

    /**
     * Rows appear in the same order as the items in data. chatMetaDate is not read here. Epoxy
     * needs each id to be unique within one build so it can diff the rows.
     */
    public override fun buildModels(data: List<ChatItem>, chatMetaDate: EpisodeInfo) {
        data.forEach { chatItem ->
            when (chatItem) {
                is ChatItem.IncomingTextMessage -> addIncomingMessage(chatItem)
                is ChatItem.ReplyTextMessage -> addReplyMessage(chatItem)
                is ChatItem.LineItem -> addLine(chatItem)
                is ChatItem.IncomingImageMessage -> addIncomingImageMessage(chatItem)
                is ChatItem.ReplyImageMessage -> addReplyImageMessage(chatItem)
                is ChatItem.ChatNoteItem -> addChatNote(chatItem)
                is ChatItem.IncomingAudioMessage -> addIncomingAudioMessage(chatItem)
                is ChatItem.ReplyAudioMessage -> addReplyAudioMessage(chatItem)
                is ChatItem.IncomingVideoMessage -> addIncomingVideoMessage(chatItem)
                is ChatItem.ReplyVideoMessage -> addReplyVideoMessage(chatItem)
                is ChatItem.UnsupportedContentItem -> addUnsupportedContent(chatItem)
                is ChatItem.ReadMoreItem -> addReadMore(chatItem)
                is ChatItem.PhoneCallMessage -> addPhoneCall(chatItem)
                // The system row of an empty chat has no view.
                is ChatItem.NoContent -> Unit
            }
        }
        // Example: [IncomingText, ReplyText] gives two rows and then the spacer. An empty list
        // adds nothing. A list ending in ReadMoreItem adds no spacer. A list holding only
        // NoContent adds the spacer alone, because the list is not empty.
        if (data.isNotEmpty() && data.last() !is ChatItem.ReadMoreItem) {
            spacingEpoxyModel.addTo(this)
        }
    }

    private fun addIncomingVideoMessage(chatItem: ChatItem.IncomingVideoMessage) {
        val user = chatItem.user
        // With no user, the avatar falls back to Asset.EMPTY and the author to "". The model still
        // gets a localPath and a name, just empty ones.
        val avatar = user?.avatarAsset ?: Asset.EMPTY
        // Only the thumbnail is bound. Tapping the body (onMessageEdit) passes the item's video
        // asset to onPlayVideoClicked.
        LeftVideoMessageEpoxyModel()
            .id(chatItem.id)
            .author(user?.userName ?: "")
            .avatarUrl(avatar.localPath)
            .showUserAvatar(chatItem.showUserAvatar)
            .showUserName(chatItem.showUserName)
            .animateAppearance(chatItem.animateAppearance)
            .thumbnail(chatItem.thumbnail)
            .onMessageEdit { onPlayVideoClicked?.invoke(chatItem.videoAsset) }
            .onRetryListener { onMessageAppearListener?.invoke() }
            .onAvatarClick {
                // An avatar tap on an item with no user is dropped. Otherwise the listener gets
                // the item id and the user.
                chatItem.user?.let { chatUser ->
                    onAvatarClickListener?.invoke(chatItem.id, chatUser)
                }
            }
            .addTo(this)
    }

    private fun addReplyVideoMessage(chatItem: ChatItem.ReplyVideoMessage) {
        val user = chatItem.user
        val avatar = user?.avatarAsset ?: Asset.EMPTY
        // The model's text setter receives the item's thumbnail, through the text extension
        // property below.
        RightVideoMessageModel()
            .id(chatItem.id)
            .author(user?.userName ?: "")
            .avatarUrl(avatar.localPath)
            .showUserAvatar(chatItem.showUserAvatar)
            .showUserName(chatItem.showUserName)
            .animateAppearance(chatItem.animateAppearance)
            .text(chatItem.text)
            .onTextClick { onPlayVideoClicked?.invoke(chatItem.videoAsset) }
            .onRetryListener { onMessageAppearListener?.invoke() }
            .onAvatarClick {
                chatItem.user?.let { chatUser ->
                    onAvatarClickListener?.invoke(chatItem.id, chatUser)
                }
            }
            .addTo(this)
    }

    private fun addIncomingAudioMessage(chatItem: ChatItem.IncomingAudioMessage) {
        val user = chatItem.user
        val avatar = user?.avatarAsset ?: Asset.EMPTY
        // onAudioPlayToggle and onAvatarClick resolve to the private builder extensions below. The
        // avatar lambda passed here is therefore ignored, and play taps report an asset.
        LeftAudioMessageEpoxyModel()
            .id(chatItem.id)
            .audioAsset(chatItem.audioAsset)
            .author(user?.userName ?: "")
            .avatarUrl(avatar.localPath)
            .duration(chatItem.duration)
            .isPlaying(chatItem.playing)
            .showUserAvatar(chatItem.showUserAvatar)
            .showUserName(chatItem.showUserName)
            .animateAppearance(chatItem.animateAppearance)
            .onAudioPlayToggle { onPlayAudioClicked?.invoke(it) }
            .onRetryListener { onMessageAppearListener?.invoke() }
            .onAvatarClick {
                chatItem.user?.let { chatUser ->
                    onAvatarClickListener?.invoke(chatItem.id, chatUser)
                }
            }
            .addTo(this)
    }

    private fun addReplyAudioMessage(chatItem: ChatItem.ReplyAudioMessage) {
        val user = chatItem.user
        val avatar = user?.avatarAsset ?: Asset.EMPTY
        // The right audio model reports the asset itself through onPlayChange, so no adapter
        // extension is needed.
        RightAudioMessageModel()
            .id(chatItem.id)
            .audioAsset(chatItem.audioAsset)
            .author(user?.userName ?: "")
            .avatarUrl(avatar.localPath)
            .duration(chatItem.duration)
            .isPlaying(chatItem.playing)
            .showUserAvatar(chatItem.showUserAvatar)
            .showUserName(chatItem.showUserName)
            .animateAppearance(chatItem.animateAppearance)
            .onPlayChange { onPlayAudioClicked?.invoke(it) }
            .onRetryListener { onMessageAppearListener?.invoke() }
            .onAvatarClick {
                chatItem.user?.let { chatUser ->
                    onAvatarClickListener?.invoke(chatItem.id, chatUser)
                }
            }
            .addTo(this)
    }

    private fun addChatNote(chatItem: ChatItem.ChatNoteItem) {
        // Note and break-line rows carry only an id and a text, with no listeners.
        ChatNoteModel()
            .id(chatItem.id)
            .message(chatItem.message)
            .addTo(this)
    }

    private fun addIncomingImageMessage(chatItem: ChatItem.IncomingImageMessage) {
        // Image models take withId instead of id and also get chatItemId. The avatar path falls
        // back straight to "" rather than going through Asset.EMPTY. onImageClick forwards
        // whichever asset the model supplies.
        LeftImageMessageModel()
            .withId(chatItem.id)
            .chatItemId(chatItem.id)
            .onImageClick { imageClickListener?.invoke(it) }
            .showUserAvatar(chatItem.showUserAvatar)
            .showUserName(chatItem.showUserName)
            .animateAppearance(chatItem.animateAppearance)
            .author(chatItem.user?.userName ?: "")
            .avatarUrl(chatItem.user?.avatarAsset?.localPath ?: "")
            .imageAsset(chatItem.imageAsset)
            .onItemClick { onMessageAppearListener?.invoke() }
            .onAvatarClick { chatItem.user?.let { onAvatarClickListener?.invoke(chatItem.id, it) } }
            .addTo(this)
    }

    private fun addReplyImageMessage(chatItem: ChatItem.ReplyImageMessage) {
        RightImageMessageEpoxyModel()
            .withId(chatItem.id)
            .chatItemId(chatItem.id)
            .onImageClick { imageClickListener?.invoke(it) }
            .showUserAvatar(chatItem.showUserAvatar)
            .showUserName(chatItem.showUserName)
            .animateAppearance(chatItem.animateAppearance)
            .author(chatItem.user?.userName ?: "")
            .avatarUrl(chatItem.user?.avatarAsset?.localPath ?: "")
            .imageAsset(chatItem.imageAsset)
            .onItemClick { onMessageAppearListener?.invoke() }
            .onAvatarClick { chatItem.user?.let { onAvatarClickListener?.invoke(chatItem.id, it) } }
            .addTo(this)
    }

    private fun addUnsupportedContent(chatItem: ChatItem.UnsupportedContentItem) {
        // Only the id is set, so this row has no content and no callbacks.
        UnsupportedContentModel()
            .withId(chatItem.id)
            .addTo(this)
    }

    private fun addReadMore(chatItem: ChatItem.ReadMoreItem) {
        // The listener runs before the exception is thrown.
        onRecommendedShown?.invoke()
        // A read-more row cannot be built; reaching this always fails
        throw NullPointerException()
    }

    private fun addPhoneCall(item: ChatItem.PhoneCallMessage) {
        val avatar = item.user?.avatarAsset ?: Asset.EMPTY

        // A long click sends the item id to onPhoneCallClicked. A plain click goes to
        // onMessageAppearListener. hasEffects and showTyping read accepted and isAudio through the
        // extension properties below.
        PhoneCallModel()
            .id(item.id)
            .showUserAvatar(item.showUserAvatar)
            .showUserName(item.showUserName)
            .animateAppearance(item.animateAppearance)
            .hasEffects(item.hasEffects)
            .author(item.user?.userName ?: "")
            .onLongClick { onPhoneCallClicked?.invoke(item.id) }
            .onClick { onMessageAppearListener?.invoke() }
            .avatarUrl(avatar.localPath)
            .showTyping(item.typing)
            .onAvatarClick { item.user?.let { onAvatarClickListener?.invoke(item.id, it) } }
            .addTo(this)
    }

    private fun addReplyMessage(chatItem: ChatItem.ReplyTextMessage) {
        val user = chatItem.user
        val avatar = user?.avatarAsset ?: Asset.EMPTY
        // isTyping, onRetry, onAvatarClick and onShowTooltip are private extensions that map to
        // typing, onClick, onLongClick and onBind. So the tooltip listener fires when the row
        // binds, with the bound view, not on a tap. hasEffects is true whenever effects is
        // non-empty.
        RightMessageEpoxyModel()
            .id(chatItem.id)
            .message(chatItem.message)
            .animateAppearance(chatItem.animateAppearance)
            .author(user?.userName ?: "")
            .avatarUrl(avatar.localPath)
            .showUserAvatar(chatItem.showUserAvatar)
            .showUserName(chatItem.showUserName)
            .isTyping(chatItem.typing)
            .onAnimationFinished { onMessageAppearListener?.invoke() }
            .hasEffects(chatItem.effects.isNotEmpty())
            .onRetry { onMessageClickListener?.invoke(chatItem) }
            .onAvatarClick { chatItem.user?.let { onAvatarClickListener?.invoke(chatItem.id, it) } }
            .tooltippedMessage(chatItem.tooltippedMessage)
            .onShowTooltip { view -> onShowTooltipListener?.invoke(chatItem.id, view) }
            .showChoiceLabel(chatItem.showChoiceLabel)
            .addTo(this)
    }

    private fun addIncomingMessage(chatItem: ChatItem.IncomingTextMessage) {
        val avatar = chatItem.user?.avatarAsset ?: Asset.EMPTY
        // Primary click goes to the appear listener, secondary click to the avatar listener, long
        // click to the message listener, and plain click to the tooltip listener with the clicked
        // view. The status shows only when statuses is non-empty.
        LeftMessageEpoxyModel()
            .withId(chatItem.id)
            .message(chatItem.message)
            .animateAppearance(chatItem.animateAppearance)
            .author(chatItem.user?.userName ?: "")
            .avatarUrl(avatar.localPath)
            .showUserAvatar(chatItem.showUserAvatar)
            .showUserName(chatItem.showUserName)
            .showAvatar(chatItem.showAvatar)
            .onPrimaryClick { onMessageAppearListener?.invoke() }
            .onSecondaryClick { chatItem.user?.let { onAvatarClickListener?.invoke(chatItem.id, it) } }
            .showStatus(chatItem.statuses.isNotEmpty())
            .onLongClick { onMessageClickListener?.invoke(chatItem) }
            .showBadge(chatItem.showBadge)
            .onClick { view -> onShowTooltipListener?.invoke(chatItem.id, view) }
            .addTo(this)
    }

    private fun addLine(chatItem: ChatItem.LineItem) {
        BrakeLineModel()
            .id(chatItem.id)
            .message(chatItem.message)
            .addTo(this)
    }
}

// The names ChatController reads these items' fields by.

private val ChatItem.IncomingAudioMessage.audioAsset get() = asset

/**
 * The audio row shows as playing whenever the item is selected.
 */
private val ChatItem.IncomingAudioMessage.playing get() = isSelected

private val ChatItem.ReplyAudioMessage.audioAsset get() = asset

private val ChatItem.ReplyAudioMessage.playing get() = isSelected

/**
 * The reply video model's text comes from the item's thumbnail.
 */
private val ChatItem.ReplyVideoMessage.text get() = thumbnail

/**
 * The phone-call row's hasEffects flag comes from accepted.
 */
private val ChatItem.PhoneCallMessage.hasEffects get() = accepted

/**
 * The phone-call row's showTyping flag comes from isAudio.
 */
private val ChatItem.PhoneCallMessage.typing get() = isAudio

// The setters of the left audio and the right text message builders, under the names
// ChatController calls them by.

private fun LeftAudioMessageEpoxyModelBuilder.isPlaying(playing: Boolean) = playing(playing)

// The model's play button (and its avatar) call onPlayClick, which plays the model's own audio.
private fun LeftAudioMessageEpoxyModelBuilder.onAudioPlayToggle(listener: (Asset) -> Unit) =
    onAudioClick(listener).onPlayClick { listener((this as app.chat.epoxy.AudioMessageModel2).audioSource) }

/**
 * The left audio row's "retry" callback is its animation-finished callback. The appear listener
 * therefore fires when that row's appearance animation ends.
 */
private fun LeftAudioMessageEpoxyModelBuilder.onRetryListener(listener: () -> Unit) = onAnimationFinished(listener)

// The left audio model has no avatar listener of its own: its avatar plays the audio.
@Suppress("UNUSED_PARAMETER")
private fun LeftAudioMessageEpoxyModelBuilder.onAvatarClick(listener: () -> Unit) = this

/**
 * Forwards to the model's own typing setter.
 */
private fun RightMessageEpoxyModelBuilder.isTyping(typing: Boolean) = typing(typing)

/**
 * The right text row's plain click becomes the "retry" callback. ChatController routes it to
 * onMessageClickListener.
 */
private fun RightMessageEpoxyModelBuilder.onRetry(listener: () -> Unit) = onClick(listener)

/**
 * The avatar callback is attached to the whole row's long click, not to the avatar view.
 */
private fun RightMessageEpoxyModelBuilder.onAvatarClick(listener: () -> Unit) = onLongClick(listener)

/**
 * Runs on every bind of the row. The bound view is passed on as the tooltip anchor.
 */
private fun RightMessageEpoxyModelBuilder.onShowTooltip(listener: (View) -> Unit) = onBind(listener)
