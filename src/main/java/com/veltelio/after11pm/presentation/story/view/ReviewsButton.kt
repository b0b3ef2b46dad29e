/*
 * Frame that only inflates its reviews-button layout into itself and adds no behavior of its own.
 */
package com.veltelio.after11pm.presentation.story.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.veltelio.after11pm.R

class ReviewsButton @JvmOverloads constructor(context: Context, attrs: AttributeSet?): FrameLayout(context, attrs) {

    init {
        LayoutInflater.from(context).inflate(R.layout.v_reviews_button, this, true)
    }

}
