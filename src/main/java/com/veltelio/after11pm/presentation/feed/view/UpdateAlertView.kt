/*
 * A collapsible alert panel. Once inflated, it binds its child views and wires taps: the icon and
 * the title toggle between expanded and collapsed, and the update button forwards to a callback
 * that can be set later. The expanded state is not stored in a field. It is read back from the
 * update button's visibility each time, so the starting state comes from the layout.
 */
package com.veltelio.after11pm.presentation.feed.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import com.veltelio.after11pm.R
import app.ui.binding.UpdateAlertBinding

class UpdateAlertView(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs, 0) {

    /**
     * Assigned only in onFinishInflate, so calling toggleExpanded before inflation finishes throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: UpdateAlertBinding

    /**
     * Read at click time rather than captured, so it can be set or replaced after inflation; while
     * null, tapping the button does nothing.
     */
    var onUpdateClickListener: (() -> Unit)? = null

    override fun onFinishInflate() {
        super.onFinishInflate()

        // Must follow super.onFinishInflate so the inflated children exist for the binding to
        // find.
        binding = UpdateAlertBinding.bind(this)
        binding.apply {
            updateButton.setOnClickListener { onUpdateClickListener?.invoke() }
            iconView.setOnClickListener { toggleExpanded() }
            titleText.setOnClickListener { toggleExpanded() }
        }
    }

    // Shows or hides the message and update button, switching the chevron icon
    fun toggleExpanded() {
        // For example, with the button VISIBLE, the message and the button both become GONE and
        // the collapsed chevron is shown; the next tap reverses all three.
        val expanded = (binding.updateButton.visibility == View.VISIBLE)
        binding.apply {
            updateAlertMessageView.visibility = if (expanded) View.GONE else View.VISIBLE
            updateButton.visibility = if (expanded) View.GONE else View.VISIBLE
            iconView.setImageDrawable(
                AppCompatResources.getDrawable(
                    context,
                    if (expanded) R.drawable.ic_alert_chevron_collapsed else R.drawable.ic_alert_chevron_expanded
                )
            )
        }
    }
}

/**
 * The name UpdateAlertView reads the binding's message text by.
 */
private val UpdateAlertBinding.updateAlertMessageView get() = messageText
