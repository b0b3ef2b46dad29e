/*
 * Wraps an error-bubble layout in a vertical LinearLayout and keeps errorText in step with the
 * inner errorTextView: every assignment writes the value through, and onFinishInflate writes it
 * once more when it is non-null, so a null errorText leaves the layout's own text alone.
 */
package com.veltelio.after11pm.presentation.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.veltelio.after11pm.databinding.VBubbleErrorBinding

class BubbleErrorView constructor(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs, 0) {

    private val binding: VBubbleErrorBinding = VBubbleErrorBinding.inflate(LayoutInflater.from(context), this)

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
