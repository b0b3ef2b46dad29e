/*
 * Shows reading progress as a vertical bar with a percentage label below it. After inflation the
 * bar's maximum is fixed at 100 and the label reads 0, and setProgress then updates the bar and
 * label together.
 */
package com.veltelio.after11pm.presentation.story.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import app.ui.binding.ImageTransformBinding
import com.veltelio.after11pm.R
import views.ViewLookup

class ReadingProgressView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    private val binding: ImageTransformBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.v_reading_progress, this)
        val progressBarView = ViewLookup.findChildViewById<ProgressBar>(this, R.id.progressBarView)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.progressBarView))
        val progressPercentValue = ViewLookup.findChildViewById<TextView>(this, R.id.progressPercentValue)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.progressPercentValue))
        // The bar is passed second and the label third, which is why the methods below read them
        // as binding.second and binding.third.
        binding = ImageTransformBinding(this, progressBarView, progressPercentValue, 4)
        orientation = VERTICAL
    }

    /**
     * Values are treated as percent, so the maximum must be 100 before setProgress is called.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        (binding.second as ProgressBar).max = 100
        (binding.third as TextView).text = resources.getString(R.string.story_episode_reading_progress_percent, 0)
    }

    /**
     * The bar keeps its value within 0 to 100, while the label formats the number as given, so 120
     * fills the bar and puts 120 into the string.
     */
    fun setProgress(progress: Int) {
        (binding.second as ProgressBar).progress = progress
        (binding.third as TextView).text = resources.getString(R.string.story_episode_reading_progress_percent, progress)
    }

}
