package com.veltelio.after11pm.presentation.content.chat.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.veltelio.after11pm.R
import androidx.viewbinding.ViewBindings
import s.FeedFragmentBinding

class ChoiceItemView(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0) {

    /**
     * Assigned only in onFinishInflate; reading it before inflation finishes throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FeedFragmentBinding

    override fun onFinishInflate() {
        // super runs first so the children are inflated before they are looked up.
        super.onFinishInflate()
        // Each required child is looked up in turn; the first missing one is reported
        var id = R.id.choiceBody
        val choiceBody = ViewBindings.findChildViewById<View>(this, R.id.choiceBody) as TextView?
        if (choiceBody != null) {
            id = R.id.choiceTitle
            val choiceTitle = ViewBindings.findChildViewById<View>(this, R.id.choiceTitle) as TextView?
            if (choiceTitle != null) {
                id = R.id.imageView3
                val imageView = ViewBindings.findChildViewById<View>(this, R.id.imageView3) as ImageView?
                if (imageView != null) {
                    binding =
                        FeedFragmentBinding(this, choiceBody, choiceTitle, imageView)
                    return
                }
            }
        }
        // id always holds the ID of the first lookup that returned null, since it is reassigned
        // just before each lookup.
        val resourceName = resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
