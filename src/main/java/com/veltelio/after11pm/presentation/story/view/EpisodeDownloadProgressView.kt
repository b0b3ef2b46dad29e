/*
 * Shows an episode's download progress as a horizontal row built from its own layout, around a
 * SmoothProgressBar that is read directly and written through an animation. Click listeners are
 * not put on the row itself. They go to the text of a button binding that is inflated into the row
 * the first time a listener is set.
 */
package com.veltelio.after11pm.presentation.story.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import databinding.VFentaRioButtonBinding
import util.EpisodeDownloadProgressBinding
import com.veltelio.after11pm.R
import views.ViewLookup

class EpisodeDownloadProgressView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    private val binding: EpisodeDownloadProgressBinding

    /**
     * Reading returns the bar's value at that moment, which during an animation is the value
     * reached so far rather than the last target set.
     */
    var progress: Int
        get() {
            (binding.progressBar as SmoothProgressBar).let {
                return it.progress
            }
        }
        set(value) {
            (binding.progressBar as SmoothProgressBar).setProgressAnimate(value)
        }

    init {
        LayoutInflater.from(context).inflate(R.layout.v_episode_download_progress, this)
        // The bar must exist in the layout before the binding is built, or construction fails with
        // the view's resource name in the message.
        val progressBarView = ViewLookup.findChildViewById<SmoothProgressBar>(this, R.id.progressBarView)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.progressBarView))
        binding = EpisodeDownloadProgressBinding(this, progressBarView, 2)
        orientation = HORIZONTAL
    }

    private var selectionButton: VFentaRioButtonBinding? = null

    override fun setOnClickListener(l: OnClickListener?) {
        // Inflates the selection button into this view once and listens on its text
        val button = selectionButton ?: VFentaRioButtonBinding.inflate(LayoutInflater.from(context), this).also { selectionButton = it }
        (button.textView as TextView).setOnClickListener(l)
    }

}
