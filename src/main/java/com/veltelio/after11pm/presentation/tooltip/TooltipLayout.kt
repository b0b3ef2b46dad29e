/*
 * A full-size overlay that inflates the bubble tooltip as its child and tints everything behind it
 * with a translucent fill. When clicked, it passes itself to DismissHelper.dismiss, but only after
 * it has been visible for more than a second.
 */
package com.veltelio.after11pm.presentation.tooltip

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.veltelio.after11pm.R
import overlay.DismissHelper
import ui.TooltipBubbleBinding

class TooltipLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs, 0), View.OnClickListener {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var shownAt = 0L

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.v_bubble_tooltip, this, false)
        addView(view)
        TooltipBubbleBinding.bind(view)
        setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        setOnClickListener(this)
    }

    override fun dispatchDraw(canvas: Canvas) {
        paint.color = ContextCompat.getColor(context, R.color.colorGrey90alpha80)
        paint.style = Paint.Style.FILL
        // The fill covers the whole canvas before the children are drawn, so the bubble stays on
        // top of the tint.
        canvas.drawPaint(paint)
        super.dispatchDraw(canvas)
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // Only this view's own change to visible restarts the timer, not a change in its parents.
        if (changedView === this && visibility == VISIBLE) shownAt = System.currentTimeMillis()
    }

    override fun onClick(view: View?) {
        // Clicks within 1000 ms of showing are ignored, and while shownAt is still 0 any click
        // passes.
        if (System.currentTimeMillis() - shownAt > 1000L) {
            DismissHelper.dismiss(this)
        }
    }

    enum class TooltipPosition {
        Left,
        Center,
        Right
    }

}
