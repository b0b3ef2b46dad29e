/*
 * A developer-settings row showing a title, an optional subtitle and an optional switch, driven
 * through a binding that onFinishInflate builds from the inflated children. Each property setter
 * stores its value and pushes it straight into the bound view, so none may be set before inflation
 * finishes. setSwitcherChecked sets the switch state from outside.
 */
package com.veltelio.after11pm.presentation.settings.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.view.isVisible
import bindings.DeveloperItemBinding
import com.veltelio.after11pm.R
import listeners.SwitcherCheckedListener
import strings.StringUtils
import views.ChildViewFinder

class DeveloperItemView(context: Context, attributeSet: AttributeSet?) : FrameLayout(context, attributeSet, 0) {

    /**
     * Assigned only in onFinishInflate; any setter below that runs earlier throws
     * UninitializedPropertyAccessException here.
     */
    private lateinit var binding: DeveloperItemBinding

    var title: String = ""
        set(value) {
            field = value
            binding.titleView.text = value
        }

    var subtitle: String = ""
        set(value) {
            field = value
            // The subtitle view is hidden whenever the new value is empty, so assigning "" removes
            // the line rather than showing a blank one.
            binding.callerInfoView.isVisible = StringUtils.isEmpty(value).not()
            binding.callerInfoView.text = value
        }

    var switcherListener: ((Boolean) -> Unit)? = null
        set(value) {
            field = value
            // The switch is shown only while a listener is present; assigning null hides it, but a
            // new SwitcherCheckedListener is still attached.
            binding.switcherView.isVisible = switcherListener != null
            binding.switcherView.setOnCheckedChangeListener(SwitcherCheckedListener(this))
        }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Binds the child views, failing on the first one that is missing
        var missingId = R.id.callerInfoView
        val callerInfoView = ChildViewFinder.findChildView(this, R.id.callerInfoView) as TextView?
        if (callerInfoView != null) {
            // missingId is updated before each lookup, so a null result reports the view that
            // failed; for example, a missing switch reports R.id.switcherView.
            missingId = R.id.switcherView
            val switcherView = ChildViewFinder.findChildView(this, R.id.switcherView) as SwitchCompat?
            if (switcherView != null) {
                missingId = R.id.titleView
                val titleView = ChildViewFinder.findChildView(this, R.id.titleView) as TextView?
                if (titleView != null) {
                    binding = DeveloperItemBinding(this, callerInfoView, switcherView, titleView)
                    return
                }
            }
        }
        val resourceName = resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    fun setSwitcherChecked(value: Boolean) {
        // Changing isChecked fires the checked-change listener attached by the switcherListener
        // setter, if one has been set.
        binding.switcherView.isChecked = value
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
