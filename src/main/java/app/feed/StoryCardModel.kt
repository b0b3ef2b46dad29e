package app.feed

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.image.ImageLoader
import app.image.ResourceManager
import app.presentation.epoxy.BaseViewHolder
import app.story.Asset
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.veltelio.after11pm.R

abstract class StoryCardModel : EpoxyModelWithHolder<StoryCardModel.StoryCardHolder>() {

    @EpoxyAttribute
    var title = ""

    @EpoxyAttribute
    var subtitle = ""

    @EpoxyAttribute
    var completed = false

    @EpoxyAttribute
    var hasNewContent = false

    @EpoxyAttribute
    var comingSoon = false

    @EpoxyAttribute
    var episodesCount = 0

    @EpoxyAttribute
    var dimmed = false

    @EpoxyAttribute
    var showInfoButton = false

    @EpoxyAttribute
    var urlResolver: ResourceManager? = null

    @EpoxyAttribute
    var item: Asset? = null

    @EpoxyAttribute
    var coverKey = ""

    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    var onStoryClick: ((id: String) -> Unit)? = null


    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    var onEpisodeClick: ((id: String) -> Unit)? = null

    override fun bind(holder: StoryCardHolder) {
        holder.titleView.text = title
        // Both callbacks receive subtitle, not title, as their id argument.
        holder.view.setOnClickListener { onStoryClick?.invoke(subtitle) }
        holder.infoButton.setOnClickListener { onEpisodeClick?.invoke(subtitle) }
        holder.infoButton.visibility = if (showInfoButton) View.VISIBLE else View.GONE
        updateEpisodesCount(holder)
        loadCover(holder)
        applyDimming(holder)
        updateLabel(holder)
    }

    /**
     * Only the fields compared below are refreshed. A change in subtitle, comingSoon or coverKey
     * alone leaves the view as it was. Click listeners stay as an earlier bind set them, except
     * the info button when showInfoButton changes.
     */
    override fun bind(holder: StoryCardHolder, previouslyBoundModel: EpoxyModel<*>) {
        previouslyBoundModel as StoryCardModel
        // The cover reloads when item changes, not when coverKey changes.
        if (item != previouslyBoundModel.item) loadCover(holder)
        if (title != previouslyBoundModel.title) holder.titleView.text = title
        if (episodesCount != previouslyBoundModel.episodesCount) updateEpisodesCount(holder)
        if (dimmed != previouslyBoundModel.dimmed) applyDimming(holder)
        if (showInfoButton != previouslyBoundModel.showInfoButton) {
            holder.infoButton.visibility = if (showInfoButton) View.VISIBLE else View.GONE
            holder.infoButton.setOnClickListener { onEpisodeClick?.invoke(subtitle) }
        }
        // updateLabel also reads comingSoon, but only these two flags trigger a refresh here.
        if (completed != previouslyBoundModel.completed || hasNewContent != previouslyBoundModel.hasNewContent) {
            updateLabel(holder)
        }
    }

    private fun loadCover(holder: StoryCardHolder) {
        val item = item ?: return
        val imageUrl = urlResolver?.getResourceString(item) ?: ""
        // With no item, no resolver or a blank URL, neither the image nor the color filter is
        // touched.
        if (!imageUrl.isBlank()) {
            ImageLoader.load(holder.coverImageView, imageUrl)

            // Make coming soon covers gray
            holder.coverImageView.apply {
                colorFilter = if (comingSoon) {
                    // Saturation 0 renders the cover in grayscale.
                    val matrix = ColorMatrix().apply { setSaturation(0f) }
                    ColorMatrixColorFilter(matrix)
                } else {
                    // The identity matrix leaves colors unchanged and replaces a gray filter left
                    // by a recycled view.
                    ColorMatrixColorFilter(ColorMatrix())
                }
            }
        }
    }

    private fun applyDimming(holder: StoryCardHolder) {
        // Dimmed cards are drawn at 30% opacity.
        holder.view.alpha = if (dimmed) 0.3f else 1f
    }

    private fun updateEpisodesCount(holder: StoryCardHolder) {
        // The count picks the plural form and is also formatted into the string. For example, 1
        // and 5 may use different forms, depending on the locale's rules.
        holder.episodesCountView.text = holder.view.resources
            .getQuantityString(R.plurals.episodes, episodesCount, episodesCount)
    }

    override fun unbind(holder: StoryCardHolder) {
        // The label is hidden here because updateLabel only ever shows it.
        holder.labelView.visibility = View.GONE
        holder.titleView.text = ""
        ImageLoader.clear(holder.coverImageView)
        holder.episodesCountView.text = ""
        holder.view.setOnClickListener(null)
        holder.infoButton.setOnClickListener(null)
    }

    /**
     * comingSoon takes priority over hasNewContent, which takes priority over completed, so only
     * one label shows. If no flag is set, visibility is left unchanged and the GONE set in unbind
     * applies.
     */
    private fun updateLabel(holder: StoryCardHolder) {
        if (comingSoon) {
            holder.labelView.visibility = View.VISIBLE
            holder.labelView.setBackgroundResource(R.drawable.bg_label_accent)
            holder.labelView.text = holder.view.context.getString(R.string.feed_coming_soon)
        } else if (hasNewContent) {
            holder.labelView.visibility = View.VISIBLE
            holder.labelView.setBackgroundResource(R.drawable.bg_label_accent)
            holder.labelView.text = holder.view.context.getString(R.string.feed_story_label_new_content)
        } else if (completed) {
            holder.labelView.visibility = View.VISIBLE
            holder.labelView.setBackgroundResource(R.drawable.bg_label_completed)
            holder.labelView.text = holder.view.context.getString(R.string.feed_story_label_completed)
        }
    }

    class StoryCardHolder : BaseViewHolder() {
        val titleView: TextView by bind(R.id.titleView)
        val episodesCountView: TextView by bind(R.id.episodesCountView)
        val coverImageView: ImageView by bind(R.id.coverImageView)
        val infoButton: View by bind(R.id.infoButton)
        val labelView: TextView by bind(R.id.labelView)
    }
}
