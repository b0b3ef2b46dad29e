/*
 * Binds one story card in an Epoxy list. It sets the title, a plural episode count, a cover grayed
 * when comingSoon, and one status label. Taps send storyId to clickListener or infoClickListener,
 * and the card drops to 30% alpha when unavailable. The full bind sets every part; the diffing
 * bind redraws only parts whose inputs differ from the previously bound model; unbind clears text,
 * the image load and both listeners. The short-named members below forward between EpoxyModel's
 * own members and the names the generated StoryEpoxyModel calls or overrides.
 */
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
import android.view.ViewParent
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.o0_2
import com.veltelio.after11pm.R
import rj.l_2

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

    /**
     * Marked DoNotHash, so a new lambda alone does not make Epoxy treat the model as changed. For
     * that reason the diffing bind sets the card's listener again on every call.
     */
    @JvmField
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    var clickListener: ((id: String) -> Unit)? = null


    @JvmField
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    var infoClickListener: ((id: String) -> Unit)? = null

    // The names the bind code reads the fields above by.
    private val subtitle get() = storyId
    private val completed get() = showCompletedLabel
    private val hasNewContent get() = showNewContentLabel
    private val dimmed get() = unavailable
    private val urlResolver get() = resourceProvider
    private val item get() = asset
    private val coverKey get() = localHash
    private val onStoryClick get() = clickListener
    private val onEpisodeClick get() = infoClickListener

    /**
     * Sets every view once on this holder, so a later diffing bind on it can skip the parts whose
     * inputs did not change.
     */
    override fun bind(holder: StoryCardHolder) {
        holder.titleView.text = title
        // The lambda reads onStoryClick and subtitle from this model when tapped, not when bound.
        // So the model that last set the listener decides what a tap sends.
        holder.view.setOnClickListener { onStoryClick?.invoke(subtitle) }
        holder.infoButton.setOnClickListener { onEpisodeClick?.invoke(subtitle) }
        holder.infoButton.visibility = if (showInfoButton) View.VISIBLE else View.GONE
        updateEpisodesCount(holder)
        loadCover(holder)
        applyDimming(holder)
        updateLabel(holder)
    }

    /**
     * Only the fields compared below are refreshed. A change in subtitle or coverKey
     * alone leaves the view as it was. The card's click listener is set again each time, so a
     * released story opens; the info button's only when showInfoButton changes.
     */
    override fun bind(holder: StoryCardHolder, previouslyBoundModel: EpoxyModel<*>) {
        previouslyBoundModel as StoryCardModel
        holder.view.setOnClickListener { onStoryClick?.invoke(subtitle) }
        // The cover reloads when item or comingSoon changes, not when coverKey changes.
        if (item != previouslyBoundModel.item || comingSoon != previouslyBoundModel.comingSoon) loadCover(holder)
        if (title != previouslyBoundModel.title) holder.titleView.text = title
        // Each check compares this model with the previous one. For example, episodesCount going
        // from 3 to 4 rewrites only the count text and leaves title, cover and label alone.
        if (episodesCount != previouslyBoundModel.episodesCount) updateEpisodesCount(holder)
        if (dimmed != previouslyBoundModel.dimmed) applyDimming(holder)
        if (showInfoButton != previouslyBoundModel.showInfoButton) {
            holder.infoButton.visibility = if (showInfoButton) View.VISIBLE else View.GONE
            holder.infoButton.setOnClickListener { onEpisodeClick?.invoke(subtitle) }
        }
        // Any of the three flags updateLabel reads triggers a refresh here.
        if (completed != previouslyBoundModel.completed || hasNewContent != previouslyBoundModel.hasNewContent ||
            comingSoon != previouslyBoundModel.comingSoon) {
            updateLabel(holder)
        }
    }

    private fun loadCover(holder: StoryCardHolder) {
        val item = item ?: return
        val imageUrl = urlResolver?.getResourceString(item) ?: ""
        // With a null asset, a null resourceProvider or a blank URL, neither the image nor the
        // color filter changes.
        if (!imageUrl.isBlank()) {
            ImageLoader.load(holder.coverImageView, imageUrl)

            // Make coming soon covers gray
            holder.coverImageView.apply {
                // setSaturation(0f) gives a grayscale matrix. The else branch applies an identity
                // matrix, which removes the gray left on a recycled view by an earlier coming-soon
                // card.
                colorFilter = if (comingSoon) {
                    val matrix = ColorMatrix().apply { setSaturation(0f) }
                    ColorMatrixColorFilter(matrix)
                } else {
                    ColorMatrixColorFilter(ColorMatrix())
                }
            }
        }
    }

    private fun applyDimming(holder: StoryCardHolder) {
        holder.view.alpha = if (dimmed) 0.3f else 1f
    }

    private fun updateEpisodesCount(holder: StoryCardHolder) {
        // episodesCount is both the quantity that picks the plural form and the number formatted
        // into it. So 1 selects the singular string, and 0 or 5 select other forms by the locale's
        // plural rules.
        holder.episodesCountView.text = holder.view.resources
            .getQuantityString(R.plurals.episodes, episodesCount, episodesCount)
    }

    /**
     * Alpha is not reset here; the next full bind sets it again through applyDimming.
     */
    override fun unbind(holder: StoryCardHolder) {
        // The label is hidden here.
        holder.labelView.visibility = View.GONE
        holder.titleView.text = ""
        ImageLoader.clear(holder.coverImageView)
        holder.episodesCountView.text = ""
        holder.view.setOnClickListener(null)
        holder.infoButton.setOnClickListener(null)
    }

    /**
     * comingSoon takes priority over hasNewContent, which takes priority over completed, so only
     * one label shows. If no flag is set, the label is hidden.
     */
    private fun updateLabel(holder: StoryCardHolder) {
        // For example, comingSoon false, hasNewContent true and completed true shows the
        // new-content text on bg_label_accent. The completed text on bg_label_completed appears
        // only when both earlier flags are false.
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
        } else {
            holder.labelView.visibility = View.GONE
        }
    }

    // The generated StoryEpoxyModel calls and overrides Epoxy's members under their minified names.
    // Epoxy calls the real members: those the model overrides under a minified name hand on to it
    // (A, B, c0, v0, W, o0); the minified members it calls hand on to the real ones.
    fun handlePreBind(holder: EpoxyViewHolder, objectToBind: Any?, position: Int) = B(objectToBind, position)

    /**
     * handlePreBind drops the holder and hands the object and position to B; handlePostBind hands
     * them to A. Both are abstract, so the generated subclass decides what runs before and after
     * binding.
     */
    fun handlePostBind(objectToBind: Any?, position: Int) = A(objectToBind, position)

    abstract fun A(holder: Any?, position: Int)

    abstract fun B(holder: Any?, position: Int)

    override fun getDefaultLayout(): Int = c0()

    abstract fun c0(): Int

    override fun createNewHolder(parent: ViewParent): StoryCardHolder = v0(parent) as StoryCardHolder

    abstract fun v0(parent: ViewParent): EpoxyHolder

    /**
     * addTo always goes through W, which by default calls EpoxyModel.addTo, so a subclass
     * overriding W sees every addTo. X calls addWithDebugValidation instead.
     */
    override fun addTo(controller: EpoxyController) = W(controller)

    open fun W(controller: EpoxyController) = super.addTo(controller)

    fun X(controller: EpoxyController) = addWithDebugValidation(controller)

    /**
     * The state change is routed to o0, which by default calls the superclass version. The Any?
     * overload casts to EpoxyHolder and takes the same path, throwing ClassCastException for any
     * other argument.
     */
    override fun onVisibilityStateChanged(visibilityState: Int, holder: StoryCardHolder) =
        o0(visibilityState, holder as EpoxyHolder)

    open fun o0(visibilityState: Int, holder: EpoxyHolder) =
        super.onVisibilityStateChanged(visibilityState, holder as StoryCardHolder)

    open fun o0(visibilityState: Int, holder: Any?) = o0(visibilityState, holder as EpoxyHolder)

    open fun n0(percentVisibleHeight: Float, percentVisibleWidth: Float, visibleHeight: Int, visibleWidth: Int,
                holder: EpoxyHolder) =
        onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder as StoryCardHolder)

    open fun n0(percentVisibleHeight: Float, percentVisibleWidth: Float, visibleHeight: Int, visibleWidth: Int,
                holder: Any?) =
        n0(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder as EpoxyHolder)

    /**
     * The three q0 overloads narrow Any? to EpoxyHolder and then to StoryCardHolder, ending in
     * unbind. An argument of the wrong type throws ClassCastException at the first cast that
     * fails.
     */
    open fun q0(holder: StoryCardHolder) = unbind(holder)

    open fun q0(holder: EpoxyHolder) = q0(holder as StoryCardHolder)

    open fun q0(holder: Any?) = q0(holder as EpoxyHolder)

    open fun f0(modelId: Long): EpoxyModel<*> = super.id(modelId)

    fun g0(key: CharSequence?): EpoxyModel<*> = super.id(key)

    fun k0() = onMutation()

    fun r0(descriptionOfChange: String, modelPosition: Int) =
        validateStateHasNotChangedSinceAdded(descriptionOfChange, modelPosition)

    /**
     * What StoryEpoxyModel's setters return, so calls chain: its setters under their own names, and
     * under the names the controllers call them by (those return the model itself).
     */
    interface ModelBuilder {
        fun showNewContentLabel(showNewContentLabel: Boolean): ModelBuilder
        fun showCompletedLabel(showCompletedLabel: Boolean): ModelBuilder
        fun comingSoon(comingSoon: Boolean): ModelBuilder
        fun unavailable(unavailable: Boolean): ModelBuilder
        fun asset(asset: Asset?): ModelBuilder
        fun resourceProvider(resourceProvider: ResourceManager?): ModelBuilder
        fun clickListener(clickListener: l_2<*, *>?): ModelBuilder
        fun episodesCount(episodesCount: Int): ModelBuilder
        fun storyId(storyId: String): ModelBuilder
        fun localHash(localHash: String): ModelBuilder
        fun title(title: String): ModelBuilder
        // The parameter names pair each controller-facing setter with a field. premium takes
        // showNewContentLabel, checked takes showCompletedLabel, warning takes comingSoon and
        // showCheck takes showInfoButton. cardSelected and infoClicked take clickListener and
        // infoClickListener.
        fun resourceManager(resourceProvider: ResourceManager?): StoryEpoxyModel
        fun premium(showNewContentLabel: Boolean): StoryEpoxyModel
        fun checked(showCompletedLabel: Boolean): StoryEpoxyModel
        fun warning(comingSoon: Boolean): StoryEpoxyModel
        fun cardSelected(clickListener: ((String) -> Unit)?): StoryEpoxyModel
        fun showCheck(showInfoButton: Boolean): StoryEpoxyModel
        fun infoClicked(infoClickListener: ((String) -> Unit)?): StoryEpoxyModel
        fun onVisibilityStateChanged(listener: o0_2<StoryEpoxyModel, StoryCardHolder>?): StoryEpoxyModel
        fun addTo(controller: EpoxyController)
    }

    class StoryCardHolder : BaseViewHolder() {
        val titleView: TextView by bind(R.id.titleView)
        val episodesCountView: TextView by bind(R.id.episodesCountView)
        val coverImageView: ImageView by bind(R.id.coverImageView)
        val infoButton: View by bind(R.id.infoButton)
        val labelView: TextView by bind(R.id.labelView)
    }
}
