/*
 * Provides emoji-aware key deletion for editable text, plus two routines that copy a collection
 * into an array. deleteEmojiAtCursor removes a whole EmojiSpan when a backspace or forward-delete
 * at a collapsed cursor would touch it. toObjectArray and toArray walk the iterator instead of
 * trusting the reported size, so they grow or trim the result when the element count differs from
 * it. The e2_2 member a() reads g2_2.b and returns v9_2.t.a().d().
 */
package app.support

import ae.e2_2
import ae.g2_2
import android.text.Editable
import android.text.Selection
import android.view.KeyEvent
import androidx.emoji2.text.EmojiSpan
import java.util.Arrays
import ud.v9_2

class EmojiKeyHelper : e2_2 {

    companion object {
        val INSTANCE = EmojiKeyHelper()
        val secondaryInstance = EmojiKeyHelper()
        var enabled = false

        /**
         * Returns true only when a span was deleted, which lets the caller treat the key event as
         * consumed. Any modifier key makes it return false.
         */
        fun deleteEmojiAtCursor(editable: Editable, event: KeyEvent, backspace: Boolean): Boolean {
            if (!KeyEvent.metaStateHasNoModifiers(event.metaState)) {
                return false
            }

            val selectionStart = Selection.getSelectionStart(editable)
            val selectionEnd = Selection.getSelectionEnd(editable)
            // Only a collapsed cursor qualifies; a ranged selection or a missing selection is left
            // to normal handling.
            if (selectionStart == -1 || selectionEnd == -1 || selectionStart != selectionEnd) {
                return false
            }

            val spans = editable.getSpans(selectionStart, selectionEnd, EmojiSpan::class.java)
            if (spans != null && spans.isNotEmpty()) {
                for (span in spans) {
                    val spanStart = editable.getSpanStart(span)
                    val spanEnd = editable.getSpanEnd(span)

                    // Backspace matches a span that ends at the cursor, and forward delete matches
                    // one that starts there. A cursor strictly inside a span matches in either
                    // direction. For example, with a span over 3..5 and the cursor at 5, backspace
                    // deletes 3..5.
                    if (backspace && spanEnd == selectionStart || !backspace && spanStart == selectionStart || selectionStart > spanStart && selectionStart < spanEnd) {
                        editable.delete(spanStart, spanEnd)

                        // Only the first matching span is removed for each key event.
                        return true
                    }
                }
            }

            return false
        }

        /**
         * A reported size of 0 returns the shared EMPTY_ARRAY without calling the iterator.
         */
        fun toObjectArray(collection: Collection<*>): Array<Any?> {
            val size = collection.size
            if (size != 0) {
                val iterator = collection.iterator()
                if (iterator.hasNext()) {
                    var result = arrayOfNulls<Any>(size)
                    var index = 0
                    while (true) {
                        val next = index + 1
                        result[index] = iterator.next()
                        if (next >= result.size) {
                            if (!iterator.hasNext()) {
                                return result
                            }
                            // grow by about half when the collection yields more than its size
                            var newSize = (next * 3 + 1) ushr 1
                            // The multiplication can overflow into a value no larger than next.
                            // The capacity is then clamped to 2147483645, and OutOfMemoryError is
                            // thrown once that limit is already reached. Normal growth: next = 4
                            // gives (4*3+1) ushr 1 = 6.
                            if (newSize <= next) {
                                if (next >= 2147483645) {
                                    throw OutOfMemoryError()
                                }
                                newSize = 2147483645
                            }
                            result = Arrays.copyOf(result, newSize)
                        } else if (!iterator.hasNext()) {
                            // When the collection yields fewer elements than its size, the result
                            // is trimmed to the count actually read.
                            return Arrays.copyOf(result, next)
                        }
                        index = next
                    }
                }
            }
            return EMPTY_ARRAY
        }

        @Suppress("UNCHECKED_CAST")
        fun toArray(c: Collection<*>, a: Array<Any?>): Array<Any?> {
            val size = c.size
            var index = 0
            // For an empty collection, a null at index 0 marks the end of the data in a.
            if (size == 0) {
                if (a.isNotEmpty()) {
                    a[0] = null
                }
            } else {
                val iterator = c.iterator()
                if (iterator.hasNext()) {
                    var result: Array<Any?> = if (size <= a.size) {
                        a
                    } else {
                        java.lang.reflect.Array.newInstance(a.javaClass.componentType, size) as Array<Any?>
                    }
                    while (true) {
                        val next = index + 1
                        result[index] = iterator.next()
                        if (next >= result.size) {
                            if (!iterator.hasNext()) {
                                return result
                            }
                            // grow by about half when the collection yields more than its size
                            var newSize = (next * 3 + 1) ushr 1
                            if (newSize <= next) {
                                if (next >= 2147483645) {
                                    throw OutOfMemoryError()
                                }
                                newSize = 2147483645
                            }
                            result = Arrays.copyOf(result, newSize)
                        } else if (!iterator.hasNext()) {
                            // When a was reused and has room left, a null is written right after
                            // the last element instead of copying the array.
                            if (result === a) {
                                a[next] = null
                                return a
                            }
                            return Arrays.copyOf(result, next)
                        }
                        index = next
                    }
                }
                // Reached when the size was non-zero but the iterator yielded nothing, so this is
                // handled like an empty collection.
                if (a.isNotEmpty()) {
                    a[0] = null
                }
            }
            return a
        }

        val EMPTY_ARRAY = arrayOfNulls<Any>(0)
    }

    override fun a(): Any? {
        g2_2.b
        return v9_2.t.a().d()
    }
}
