/*
 * Works like BubbleErrorView but inflates VBubbleErrorSmallBinding into a vertical LinearLayout;
 * the errorText setter copies each value into errorTextView, and onFinishInflate reapplies the
 * value only when it is non-null, so the layout's own text stays otherwise.
 */
package com.veltelio.after11pm.presentation.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.veltelio.after11pm.databinding.VBubbleErrorSmallBinding

class BubbleErrorViewSmall constructor(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs, 0) {

    private val binding: VBubbleErrorSmallBinding = VBubbleErrorSmallBinding.inflate(LayoutInflater.from(context), this)

    var errorText: String? = null
        set(groupTitle) {
            field = groupTitle
            binding.errorTextView.text = groupTitle
        }

    init {
        orientation = VERTICAL
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        errorText?.let { binding.errorTextView.text = it }
    }
}
