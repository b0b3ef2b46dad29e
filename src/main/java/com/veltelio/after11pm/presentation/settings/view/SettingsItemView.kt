package com.veltelio.after11pm.presentation.settings.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.analytics.ProfileViews
import com.veltelio.after11pm.R
import androidx.viewbinding.ViewBindings

/**
 * The binding is built in init right after inflation, so the property setters can run while
 * attributes are read below.
 */
class SettingsItemView(context: Context, attributeSet: AttributeSet?) : ConstraintLayout(context, attributeSet, 0) {

    private val binding: ProfileViews

    var titleText: String = ""
        set(value) {
            field = value
            (binding.dividerView as TextView).text = value
        }

    var subtitleText: String = ""
        set(value) {
            field = value
            (binding.avatarView as TextView).text = value
        }

    var labelText: String = ""
        set(value) {
            field = value
            (binding.infoTextView as TextView).text = value
        }

    private var icon: Drawable? = null
    private var subtitleVisible: Boolean = false
    private var labelVisible: Boolean = false

    /**
     * The stored values are reapplied here. Icon and the two visibility flags reach the views only
     * at this point, because their fields have no setters.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        (binding.dividerView as TextView).text = titleText
        (binding.avatarView as TextView).text = subtitleText
        (binding.userNameView as ImageView).setImageDrawable(icon)
        (binding.avatarView as TextView).isVisible = subtitleVisible
        (binding.infoTextView as TextView).isVisible = labelVisible
        (binding.infoTextView as TextView).text = labelText
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.v_settings_item, this)

        // Binds the inflated child views, failing on the first one that is missing
        binding = run {
            var missingId = R.id.callerInfoView
            val callerInfoView = ViewBindings.findChildViewById<View>(this, R.id.callerInfoView) as TextView?
            if (callerInfoView != null) {
                missingId = R.id.iconView
                val iconView = ViewBindings.findChildViewById<View>(this, R.id.iconView) as ImageView?
                if (iconView != null) {
                    missingId = R.id.labelView
                    val labelView = ViewBindings.findChildViewById<View>(this, R.id.labelView) as TextView?
                    if (labelView != null) {
                        missingId = R.id.titleView
                        val titleView = ViewBindings.findChildViewById<View>(this, R.id.titleView) as TextView?
                        if (titleView != null) {
                            return@run ProfileViews(this, callerInfoView, iconView, labelView, titleView)
                        }
                    }
                }
            }
            val resourceName = resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }

        // The indices below must match the order of R.styleable.SettingsItemView: 0 icon, 1 label, 2
        // label visible, 3 subtitle visible, 4 subtitle, 5 title. An absent string becomes "" and
        // an absent flag becomes false.
        val typedArray = context.theme.obtainStyledAttributes(attributeSet, R.styleable.SettingsItemView, 0, 0)

        // The text setters already write to the views here. The visibility flags and icon wait for
        // onFinishInflate.
        try {
            titleText = typedArray.getString(5) ?: ""
            subtitleText = typedArray.getString(4) ?: ""
            labelText = typedArray.getString(1) ?: ""
            subtitleVisible = typedArray.getBoolean(3, false)
            labelVisible = typedArray.getBoolean(2, false)
            icon = typedArray.getDrawable(0)
        } finally {
            // Recycling in finally returns the TypedArray even if a read throws.
            typedArray.recycle()
        }
    }
}
