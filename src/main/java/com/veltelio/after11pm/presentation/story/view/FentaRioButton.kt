/*
 * Wraps an inflated button layout in a frame and forwards the enabled state and click listeners to
 * its text view, so that text view is what reacts to taps.
 */
package com.veltelio.after11pm.presentation.story.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import databinding.VFentaRioButtonBinding

class FentaRioButton @JvmOverloads constructor(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private val binding: VFentaRioButtonBinding

    init {
        binding = VFentaRioButtonBinding.inflate(LayoutInflater.from(context), this)
    }

    /**
     * The text view is updated too, because disabling a parent in Android does not disable its
     * children.
     */
    override fun setEnabled(enabled: Boolean) = binding.run {
        super.setEnabled(enabled)
        (textView as android.widget.TextView).isEnabled = enabled
    }

    override fun setOnClickListener(l: View.OnClickListener?) {
        (binding.textView as TextView).setOnClickListener(l)
    }

}
