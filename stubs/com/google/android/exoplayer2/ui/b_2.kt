// Stands in for the minified name the sources give ExoPlayer's com.google.android.exoplayer2.ui.DefaultTimeBar,
// with the two private members its scrubber animation reads under the names the sources give them:
// W is the scrubber scale and s the seek bounds (the time bar's own fields, reached by reflection).
package com.google.android.exoplayer2.ui

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet

open class b_2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : DefaultTimeBar(context, attrs) {

    var W: Float
        get() = scrubberScale.getFloat(this)
        set(value) = scrubberScale.setFloat(this, value)

    val s: Rect
        get() = seekBounds.get(this) as Rect

    private companion object {
        val scrubberScale = DefaultTimeBar::class.java.getDeclaredField("scrubberScale").apply { isAccessible = true }
        val seekBounds = DefaultTimeBar::class.java.getDeclaredField("seekBounds").apply { isAccessible = true }
    }
}
