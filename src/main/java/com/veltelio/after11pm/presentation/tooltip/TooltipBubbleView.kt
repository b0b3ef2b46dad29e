/*
 * A tooltip bubble whose arrow can be aligned to the start, end or centre. Its view binding is
 * created only once the layout's children have been inflated.
 */
package com.veltelio.after11pm.presentation.tooltip

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import ui.TooltipBubbleBinding

class TooltipBubbleView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
    LinearLayout(context, attrs, 0) {

    lateinit var binding: TooltipBubbleBinding

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = TooltipBubbleBinding.bind(this)
    }

    /**
     * Needs onFinishInflate to have run first, or reading binding throws. The arrow's params are
     * changed in place, and no layout is requested here.
     */
    fun setToolTipPosition(tooltipPosition: TooltipLayout.TooltipPosition) {
        val layoutParams = binding.arrow.layoutParams as LayoutParams
        layoutParams.gravity = when (tooltipPosition) {
            TooltipLayout.TooltipPosition.Left -> Gravity.START
            TooltipLayout.TooltipPosition.Right -> Gravity.END
            TooltipLayout.TooltipPosition.Center -> Gravity.CENTER
        }
    }

}
