/*
 * Turns a ReadMoreItem into the chat message item its type calls for. TEXT, NOTE and SEQUENCE each
 * give the matching ChatMessageItem subtype, carrying the same id, text, expanded flag and sub
 * item. Any other type gives ChatMessageItem.Empty, which keeps none of them. The factory below
 * reaches the mapper through SingletonProviderAa.
 */
package app.mapper2

import app.bridge.BaseConverter
import app.chatmessage.ChatMessageItem
import model.ReadMoreItem

class SubItemSelectionMapper : BaseConverter<ReadMoreItem, ChatMessageItem> {
    constructor() : super()
    override fun convert(from: ReadMoreItem): ChatMessageItem {
        // Traced with SubItemWrapperMapper: a NOTE_DARK content item becomes a NOTE read-more item
        // and then a ChatMessageItem.Note. A non-note content type becomes EMPTY and then Empty.
        return when (from.type) {
            MessageType.TEXT -> ChatMessageItem.Message(
                itemId = from.id,
                text = from.text,
                isExpanded = from.isExpanded,
                secretContent = from.subItem
            )

            MessageType.NOTE -> ChatMessageItem.Note(
                itemId = from.id,
                text = from.text,
                isExpanded = from.isExpanded,
                secretContent = from.subItem
            )

            MessageType.SEQUENCE -> ChatMessageItem.Sequence(
                itemId = from.id,
                text = from.text,
                isExpanded = from.isExpanded,
                secretContent = from.subItem
            )

            else -> ChatMessageItem.Empty
        }
    }
}

/**
 * The name the root component gives SingletonProviderAa: a new SubItemSelectionMapper on each get, handed on to
 * SingletonProviderAa.
 */
class EpisodeStateMapperFactory private constructor() : dj.a_2<SubItemSelectionMapper> {
    override fun get(): SubItemSelectionMapper = SingletonProviderAa.InstanceHolder.INSTANCE.get() as SubItemSelectionMapper

    class InstanceHolder {
        companion object {
            @JvmField
            val INSTANCE = EpisodeStateMapperFactory()
        }
    }
}
