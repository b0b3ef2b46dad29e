/*
 * LinearLayout for notes whose createTextView turns one ChatMessageItem into a TextView, styled by
 * the item's type and filled with the item's text. The view is inflated against this container so
 * it gets matching layout parameters, but it is returned without being attached. Once it is added,
 * the enabled CHANGE_APPEARING transition animates the existing children moving to make room.
 */
package com.veltelio.after11pm.presentation.content.notes

import android.animation.LayoutTransition
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import app.chatmessage.ChatMessageItem
import com.veltelio.after11pm.R
import app.story.page.NotesPage

class NotesContainerView(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs, DEFAULT_GRAVITY) {

    var textRange: NotesPage = NotesPage()

    init {
        layoutTransition.enableTransitionType(LayoutTransition.CHANGE_APPEARING)
    }

    fun createTextView(c: ChatMessageItem): TextView {
        // Note uses the bold layout and Sequence the italic one; Message and every other subtype
        // fall through to the regular layout.
        val view = when (c) {
            is ChatMessageItem.Note -> {
                LayoutInflater.from(context).inflate(R.layout.v_notes_bold, this, false) as TextView
            }
            is ChatMessageItem.Sequence -> {
                LayoutInflater.from(context).inflate(R.layout.v_notes_italic, this, false) as TextView
            }
            is ChatMessageItem.Message -> {
                LayoutInflater.from(context).inflate(R.layout.v_notes_regular, this, false) as TextView
            }
            else -> {
                LayoutInflater.from(context).inflate(R.layout.v_notes_regular, this, false) as TextView
            }
        }

        // The text comes from the private text() extension at the bottom of this file, which
        // returns the item's text property.
        return view.apply {
            text = c.text()
        }
    }

    companion object {
        private const val DEFAULT_GRAVITY = 0
    }
}

/**
 * The name NotesContainerView reads an item's text by.
 */
private fun ChatMessageItem.text() = text
