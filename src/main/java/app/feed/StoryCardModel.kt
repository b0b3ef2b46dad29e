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

    @JvmField
    @EpoxyAttribute
    var title = ""

    @JvmField
    @EpoxyAttribute
    var storyId = ""

    @JvmField
    @EpoxyAttribute
    var showCompletedLabel = false

    @JvmField
    @EpoxyAttribute
    var showNewContentLabel = false

    @JvmField
    @EpoxyAttribute
    var comingSoon = false

    @JvmField
    @EpoxyAttribute
    var episodesCount = 0

    @JvmField
    @EpoxyAttribute
    var unavailable = false

    @JvmField
    @EpoxyAttribute
    var showInfoButton = false

    @JvmField
    @EpoxyAttribute
    var resourceProvider: ResourceManager? = null

    @JvmField
    @EpoxyAttribute
    var asset: Asset? = null

    @JvmField
    @EpoxyAttribute
    var localHash = ""

    @JvmField
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    var clickListener: ((id: String) -> Unit)? = null


    @JvmField
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    var infoClickListener: ((id: String) -> Unit)? = null

    override fun bind(holder: StoryCardHolder) {
        holder.titleView.text = title
        // Both callbacks receive storyId, not title, as their id argument.
        holder.view.setOnClickListener { clickListener?.invoke(storyId) }
        holder.infoButton.setOnClickListener { infoClickListener?.invoke(storyId) }
        holder.infoButton.visibility = if (showInfoButton) View.VISIBLE else View.GONE
        updateEpisodesCount(holder)
        loadCover(holder)
        applyDimming(holder)
        updateLabel(holder)
    }

    /**
     * Only the fields compared below are refreshed. A change in storyId, comingSoon or localHash
     * alone leaves the view as it was. Click listeners stay as an earlier bind set them, except
     * the info button when showInfoButton changes.
     */
    override fun bind(holder: StoryCardHolder, previouslyBoundModel: EpoxyModel<*>) {
        previouslyBoundModel as StoryCardModel
        // The cover reloads when asset changes, not when localHash changes.
        if (asset != previouslyBoundModel.asset) loadCover(holder)
        if (title != previouslyBoundModel.title) holder.titleView.text = title
        if (episodesCount != previouslyBoundModel.episodesCount) updateEpisodesCount(holder)
        if (unavailable != previouslyBoundModel.unavailable) applyDimming(holder)
        if (showInfoButton != previouslyBoundModel.showInfoButton) {
            holder.infoButton.visibility = if (showInfoButton) View.VISIBLE else View.GONE
            holder.infoButton.setOnClickListener { infoClickListener?.invoke(storyId) }
        }
        // updateLabel also reads comingSoon, but only these two flags trigger a refresh here.
        if (showCompletedLabel != previouslyBoundModel.showCompletedLabel || showNewContentLabel != previouslyBoundModel.showNewContentLabel) {
            updateLabel(holder)
        }
    }

    private fun loadCover(holder: StoryCardHolder) {
        val item = asset ?: return
        val imageUrl = resourceProvider?.getResourceString(item) ?: ""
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
        holder.view.alpha = if (unavailable) 0.3f else 1f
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
     * comingSoon takes priority over showNewContentLabel, which takes priority over showCompletedLabel, so only
     * one label shows. If no flag is set, visibility is left unchanged and the GONE set in unbind
     * applies.
     */
    private fun updateLabel(holder: StoryCardHolder) {
        if (comingSoon) {
            holder.labelView.visibility = View.VISIBLE
            holder.labelView.setBackgroundResource(R.drawable.bg_label_accent)
            holder.labelView.text = holder.view.context.getString(R.string.feed_coming_soon)
        } else if (showNewContentLabel) {
            holder.labelView.visibility = View.VISIBLE
            holder.labelView.setBackgroundResource(R.drawable.bg_label_accent)
            holder.labelView.text = holder.view.context.getString(R.string.feed_story_label_new_content)
        } else if (showCompletedLabel) {
            holder.labelView.visibility = View.VISIBLE
            holder.labelView.setBackgroundResource(R.drawable.bg_label_completed)
            holder.labelView.text = holder.view.context.getString(R.string.feed_story_label_completed)
        }
    }

    class StoryCardHolder : BaseViewHolder() {
        val titleView: TextView by bindViewById(R.id.titleView)
        val episodesCountView: TextView by bindViewById(R.id.episodesCountView)
        val coverImageView: ImageView by bindViewById(R.id.coverImageView)
        val infoButton: View by bindViewById(R.id.infoButton)
        val labelView: TextView by bindViewById(R.id.labelView)
    }
}
