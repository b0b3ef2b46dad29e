/*
 * Binds a sticker chat message row from an Asset, handing DirectionalScaleModel the LEFT value,
 * the image container and the avatar. A full bind loads the asset's localPath with rounding, keeps
 * or hides the avatar's space, sets the click listeners and sets the title. The partial bind
 * animates the avatar out when it has just been hidden, and otherwise binds everything again.
 * Unbind unloads the sticker and clears both listeners.
 */
package app.chat.epoxy

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyModelClass
import com.veltelio.after11pm.R
import image.loadImage
import image.loadImageCircularCrop
import image.unloadImage
import app.presentation.epoxy.BaseViewHolder
import app.story.Asset

@EpoxyModelClass
abstract class StickerMessageModel :
    DirectionalScaleModel<StickerMessageModel.StickerMessageHolder>(app.ui.Float2.LEFT) {

    final override fun getContainerView(holder: StickerMessageHolder): View = holder.imageContainer

    @EpoxyAttribute
    @JvmField
    var hasAvatar = false

    @EpoxyAttribute
    @JvmField
    var showTitle = false

    /**
     * Defaults to Asset.EMPTY; bind loads its localPath with no empty check.
     */
    @EpoxyAttribute
    @JvmField
    var mediaSource: Asset = Asset.EMPTY

    /**
     * Receives the whole Asset rather than a URL.
     */
    @EpoxyAttribute
    @JvmField
    var onMediaClick: ((Asset) -> Unit)? = null

    @EpoxyAttribute
    @JvmField
    var label = ""

    @EpoxyAttribute
    @JvmField
    var avatarUrl = ""

    @EpoxyAttribute
    @JvmField
    var titleText: String = ""


    final override fun getAvatarView(holder: StickerMessageHolder): View = holder.avatarView

    @EpoxyAttribute
    @JvmField
    var onAvatarClick: (() -> Unit)? = null

    final override fun bind(holder: StickerMessageHolder) {
        holder.imageView.loadImage(mediaSource.localPath, isRounded = true)
        // The avatar keeps its space in the layout when hidden
        holder.avatarView.isInvisible = !hasAvatar
        holder.imageView.setOnClickListener { onMediaClick?.invoke(mediaSource) }
        // The avatar image and listener are set only when the avatar is shown with a non-blank
        // URL.
        if (hasAvatar && !avatarUrl.isBlank()) {
            holder.avatarView.loadImageCircularCrop(avatarUrl, -1)
            holder.avatarView.setOnClickListener {
                onAvatarClick?.invoke()
            }
        }
        holder.messageTitleView.isVisible = showTitle
        holder.messageTitleView.text = titleText
    }

    /**
     * If the avatar was hidden, only the avatar is animated, so the sticker and title keep their
     * old state. Otherwise this does a full bind.
     */
    final override fun bind(holder: StickerMessageHolder, previouslyBoundModel: EpoxyModel<*>) {
        previouslyBoundModel as StickerMessageModel

        // Only a change of the avatar from shown to hidden skips the full bind; every other case,
        // including no change at all, rebinds everything.
        if (previouslyBoundModel.hasAvatar && !hasAvatar) {
            holder.avatarView.animateOut()
        } else {
            bind(holder)
        }

    }

    /**
     * Clearing both listeners keeps a recycled view from calling this model's callbacks.
     */
    override fun unbind(holder: StickerMessageHolder) {
        holder.imageView.unloadImage()
        holder.imageView.setOnClickListener(null)
        holder.avatarView.setOnClickListener(null)
    }

    /**
     * The name the partial rebind calls DirectionalScaleModel.animateOut by.
     */
    @JvmName("animateOutView")
    private fun View.animateOut() = animateOut(this)

    // EpoxyModel's members under the minified names the generated LeftImageMessageModel calls them by
    // (through super).

    open fun q0(holder: StickerMessageHolder) = unbind(holder)

    /**
     * Calls onVisibilityChanged with the typed holder.
     */
    open fun n0(percentVisibleHeight: Float, percentVisibleWidth: Float, visibleHeight: Int, visibleWidth: Int,
                holder: StickerMessageHolder) =
        onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder)

    /**
     * Sets the Epoxy id and returns the model as Any.
     */
    open fun f0(modelId: Long): Any = super.id(modelId)

    /**
     * Views are resolved by id through BaseViewHolder's bindViewById delegate.
     */
    class StickerMessageHolder : BaseViewHolder() {
        val imageView: ImageView by bindViewById(R.id.imageView)
        val imageContainer: ViewGroup by bindViewById(R.id.imageContainer)
        val avatarView: ImageView by bindViewById(R.id.avatarView)
        val messageTitleView: TextView by bindViewById(R.id.messageTitleView)
    }
}
