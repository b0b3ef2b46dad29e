/*
 * A settings row whose title, subtitle, label, icon and two visibility flags come from XML
 * attributes. The constructor inflates v_settings_item into this view, binds four children into a
 * ProfileViews and then reads the attributes. The text setters write to the views at once. The
 * icon and both visibility flags are held in fields and reach the views only in onFinishInflate,
 * which also reapplies the three texts. The private extensions at the end map the binding's slots
 * to the views this row uses.
 */
package com.veltelio.after11pm.presentation.settings.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.analytics.ProfileViews
import com.veltelio.after11pm.R
import extensions.CoroutineExtensions
import views.ChildViewFinder

class SettingsItemView(context: Context, attributeSet: AttributeSet?) : ConstraintLayout(context, attributeSet, 0) {

    /**
     * The = "" initializers below set backing fields without calling the setters, so binding is
     * not used before init assigns it.
     */
    private val binding: ProfileViews

    var titleText: String = ""
        set(value) {
            field = value
            binding.dividerView.text = value
        }

    var subtitleText: String = ""
        set(value) {
            field = value
            binding.callerInfoView.text = value
        }

    var labelText: String = ""
        set(value) {
            field = value
            binding.labelView.text = value
        }

    /**
     * Held here rather than applied at once; only onFinishInflate copies it, and the two flags
     * below, into the views.
     */
    private var icon: Drawable? = null
    private var subtitleVisible: Boolean = false
    private var labelVisible: Boolean = false

    /**
     * Called after XML inflation. Both visibility flags default to false, so the subtitle and
     * label stay hidden unless the attributes turn them on.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        binding.dividerView.text = titleText
        binding.callerInfoView.text = subtitleText
        binding.userNameView.setImageDrawable(icon)
        binding.callerInfoView.isVisible = subtitleVisible
        binding.labelView.isVisible = labelVisible
        binding.labelView.text = labelText
    }

    init {
        // Passing this as the root attaches the layout's children directly to this
        // ConstraintLayout, so the lookups below search this view.
        LayoutInflater.from(context).inflate(R.layout.v_settings_item, this)

        // Binds the inflated child views, failing on the first one that is missing
        binding = run {
            // Each lookup first records its ID in missingId, so the exception names the first
            // absent child; for example, R.id.labelView when only that view is missing.
            var missingId = R.id.callerInfoView
            val callerInfoView = ChildViewFinder.findChildView(this, R.id.callerInfoView) as TextView?
            if (callerInfoView != null) {
                missingId = R.id.iconView
                val iconView = ChildViewFinder.findChildView(this, R.id.iconView) as ImageView?
                if (iconView != null) {
                    missingId = R.id.labelView
                    val labelView = ChildViewFinder.findChildView(this, R.id.labelView) as TextView?
                    if (labelView != null) {
                        missingId = R.id.titleView
                        val titleView = ChildViewFinder.findChildView(this, R.id.titleView) as TextView?
                        if (titleView != null) {
                            return@run ProfileViews(this, callerInfoView, iconView, labelView, titleView)
                        }
                    }
                }
            }
            val resourceName = resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }

        // Resolved through the theme with no default style attribute or style resource. The
        // indexes read below are positions in settingsItemViewAttrs, not attribute IDs, so they
        // must follow that array's order.
        val typedArray = context.theme.obtainStyledAttributes(attributeSet, CoroutineExtensions.settingsItemViewAttrs, 0, 0)

        try {
            // An absent string attribute yields null, which becomes "". These assignments go
            // through the setters, so the bound views update immediately.
            titleText = typedArray.getString(5) ?: ""
            subtitleText = typedArray.getString(4) ?: ""
            labelText = typedArray.getString(1) ?: ""
            subtitleVisible = typedArray.getBoolean(3, false)
            labelVisible = typedArray.getBoolean(2, false)
            icon = typedArray.getDrawable(0)
        } finally {
            // Recycled in finally so the TypedArray is released even if a read throws.
            typedArray.recycle()
        }
    }
}

/**
 * The settings item layout's views in the binding's slots: the subtitle is in avatarView, the icon in
 * userNameView, the label in infoTextView and the title in dividerView.
 */
private val ProfileViews.callerInfoView: TextView get() = avatarView as TextView
private val ProfileViews.labelView: TextView get() = infoTextView as TextView

/**
 * The text of the title slot, which holds a TextView here.
 */
private var Any.text: CharSequence
    get() = (this as TextView).text
    set(value) {
        (this as TextView).text = value
    }

/**
 * Sets the icon slot's image; the slot holds an ImageView here.
 */
private fun Any.setImageDrawable(drawable: Drawable?) = (this as ImageView).setImageDrawable(drawable)
