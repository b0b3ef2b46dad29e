/*
 * Epoxy model for the end-of-episode card. The caller sets the public fields, then bind copies
 * them into the holder's views, fixes which title labels are shown and wires the read button to
 * report storyId. Holder looks up each view by id through bindViewById.
 */
package app.episode2

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.image.loadImage
import app.presentation.epoxy.BaseViewHolder
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.veltelio.after11pm.R

abstract class EpisodeEndModel : EpoxyModelWithHolder<EpisodeEndModel.Holder>() {

    var seriesTitle: String = ""
    var coverUrl: String = ""
    var storyTitle: String = ""
    var storyDescription: String = ""
    var tags: String = ""
    var storyId: String = ""
    /**
     * When null, taps on the read button do nothing.
     */
    var clickListener: ((String) -> Unit)? = null

    override fun bind(holder: Holder) {
        // Visibility is set on every bind, so a reused holder always shows this layout state
        // whatever it showed before.
        holder.titleView.visibility = View.VISIBLE
        holder.endOfEpisodeView.visibility = View.VISIBLE

        holder.titleViewCompleted.visibility = View.GONE

        // seriesTitle is passed as the format argument of the string resource.
        holder.endOfEpisodeView.text =
            holder.view.resources.getString(R.string.read_more_end_of_episode, seriesTitle)
        holder.tagsView.text = tags
        holder.storyTitleView.text = storyTitle
        holder.storyDescriptionView.text = storyDescription
        // A blank URL, such as "" or "   ", skips loading.
        if (!coverUrl.isBlank()) holder.coverImageView.loadImage(coverUrl)
        // The lambda reads clickListener and storyId when tapped, not when bound, so later changes
        // to them take effect.
        holder.readButton.setOnClickListener { clickListener?.invoke(storyId) }
    }

    class Holder : BaseViewHolder() {
        val titleView by bindViewById<TextView>(R.id.titleView)
        val titleViewCompleted by bindViewById<TextView>(R.id.titleViewCompleted)
        val endOfEpisodeView by bindViewById<TextView>(R.id.endOfEpisodeView)
        val storyTitleView by bindViewById<TextView>(R.id.storyTitleView)
        val storyDescriptionView by bindViewById<TextView>(R.id.storyDescriptionView)
        val tagsView by bindViewById<TextView>(R.id.tagsView)
        val readButton by bindViewById<View>(R.id.readButton)
        val coverImageView by bindViewById<ImageView>(R.id.coverImageView)
    }
}
