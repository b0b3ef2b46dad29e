/*
 * Binds one cover tile in an Epoxy list. It loads the image for asset through resourceProvider,
 * sends storyId to the extra callback on tap, and fades the whole tile to 30% alpha when
 * unavailable. unbind clears the pending image load and the click listener, so a recycled view
 * keeps neither.
 */
package app.feed

import android.widget.ImageView
import app.image.ImageLoader
import app.image.ResourceManager
import app.presentation.epoxy.BaseViewHolder
import app.story.Asset
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.veltelio.after11pm.R

abstract class CoverImageModel : EpoxyModelWithHolder<CoverImageModel.CoverImageHolder>() {

    @JvmField
    @EpoxyAttribute
    var storyId = ""

    @JvmField
    @EpoxyAttribute
    var unavailable: Boolean = false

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
    var extra: ((title: String) -> Unit)? = null

    // The names the bind code reads the fields above by.
    private val title get() = storyId
    private val dimmed get() = unavailable
    private val urlResolver get() = resourceProvider
    private val item get() = asset
    private val coverKey get() = localHash
    private val onClick get() = extra

    override fun bind(holder: CoverImageHolder) {
        loadCover(holder)
        holder.view.setOnClickListener { onClick?.invoke(title) }
        applyDimming(holder)
    }

    override fun bind(holder: CoverImageHolder, previouslyBoundModel: EpoxyModel<*>) {
        bind(holder)
        // Throws ClassCastException if the previous model is not a CoverImageModel.
        previouslyBoundModel as CoverImageModel
        if (coverKey != previouslyBoundModel.coverKey) loadCover(holder)
        if (dimmed != previouslyBoundModel.dimmed) applyDimming(holder)
    }

    private fun loadCover(holder: CoverImageHolder) {
        val item = item ?: return
        // In two cases the load is skipped and the view keeps whatever it already shows. A null
        // resourceProvider gives an empty URL, and a blank URL is never loaded. A null asset
        // returns earlier with the same result.
        val imageUrl = urlResolver?.getResourceString(item) ?: ""
        if (!imageUrl.isBlank()) ImageLoader.load(holder.coverImageView, imageUrl)
    }

    private fun applyDimming(holder: CoverImageHolder) {
        holder.view.alpha = if (dimmed) 0.3f else 1f
    }

    override fun unbind(holder: CoverImageHolder) {
        ImageLoader.clear(holder.coverImageView)
        holder.view.setOnClickListener(null)
    }

    // EpoxyModel's members under the minified names the generated BannerModel calls them by.

    open fun q0(holder: CoverImageHolder) = unbind(holder)

    /**
     * Forwards to EpoxyModel.id(long), which sets the model id and returns the model, typed here
     * as Any.
     */
    open fun f0(modelId: Long): Any = super.id(modelId)

    class CoverImageHolder : BaseViewHolder() {
        val coverImageView: ImageView by bind(R.id.coverImageView)
    }
}
