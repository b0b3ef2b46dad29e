/*
 * Binds an image chat message row, handing DirectionalScaleModel the RIGHT value, the image
 * container and the avatar. A full bind loads the image and the avatar, sets their click listeners
 * and sets the title. The partial bind only animates the avatar out when it has just been hidden,
 * and otherwise binds everything again. Unbind unloads the image and clears both listeners.
 */
package app.chat.epoxy

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyModelClass
import com.veltelio.after11pm.R
import image.loadImage
import image.loadImageCircularCrop
import image.unloadImage
import app.presentation.epoxy.BaseViewHolder

@EpoxyModelClass
abstract class ImageMessageModel2 :
    DirectionalScaleModel<ImageMessageModel2.ImageMessageHolder>(app.ui.Float2.RIGHT) {

    final override fun getContainerView(holder: ImageMessageHolder): View = holder.imageContainer

    @EpoxyAttribute
    @JvmField
    var hasAvatar = false

    @EpoxyAttribute
    @JvmField
    var imageUrl: String? = null

    @EpoxyAttribute
    @JvmField
    var showTitle = false

    /**
     * Receives imageUrl as it is at click time, or an empty string when it is null.
     */
    @EpoxyAttribute
    @JvmField
    var onImageClick: ((image: String) -> Unit)? = null

    @EpoxyAttribute
    @JvmField
    var label = ""

    @EpoxyAttribute
    @JvmField
    var avatarUrl = ""

    @EpoxyAttribute
    @JvmField
    var titleText: String = ""

    final override fun getAvatarView(holder: ImageMessageHolder): View = holder.avatarView

    @EpoxyAttribute
    @JvmField
    var onAvatarClick: (() -> Unit)? = null

    final override fun bind(holder: ImageMessageHolder) {
        // A null URL loads nothing and leaves the view as unbind left it.
        imageUrl?.let { holder.imageView.loadImage(it, showPlaceholder = true, isRounded = true) }
        holder.imageView.setOnClickListener { onImageClick?.invoke(imageUrl ?: "") }
        // The avatar is loaded and made clickable only when it is shown and its URL has text.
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
     * If the avatar was hidden, only the avatar is animated and nothing else is rebound.
     * Otherwise this does a full bind.
     */
    final override fun bind(holder: ImageMessageHolder, previouslyBoundModel: EpoxyModel<*>) {
        previouslyBoundModel as ImageMessageModel2

        // Only a change of the avatar from shown to hidden skips the full bind; a change the other
        // way, or any other attribute change, rebinds everything.
        if (previouslyBoundModel.hasAvatar && !hasAvatar) {
            holder.avatarView.animateOut()
        } else {
            bind(holder)
        }

    }

    /**
     * Removing the listeners keeps a recycled view from invoking this model's callbacks.
     */
    override fun unbind(holder: ImageMessageHolder) {
        holder.imageView.unloadImage()
        holder.imageView.setOnClickListener(null)
        holder.avatarView.setOnClickListener(null)
    }

    /**
     * The name the partial rebind calls DirectionalScaleModel.animateOut by.
     */
    @JvmName("animateOutView")
    private fun View.animateOut() = animateOut(this)

    // EpoxyModel's members under the minified names the generated RightVideoMessageModel calls them by
    // (through super).

    open fun q0(holder: ImageMessageHolder) = unbind(holder)

    /**
     * Calls this class's onVisibilityChanged with the holder already typed.
     */
    open fun n0(percentVisibleHeight: Float, percentVisibleWidth: Float, visibleHeight: Int, visibleWidth: Int,
                holder: ImageMessageHolder) =
        onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder)

    /**
     * Sets the Epoxy id through EpoxyModel.id and returns the model typed as Any.
     */
    open fun f0(modelId: Long): Any = super.id(modelId)

    /**
     * Views are looked up by id through BaseViewHolder's bindViewById delegate.
     */
    class ImageMessageHolder : BaseViewHolder() {
        val imageView: ImageView by bindViewById(R.id.imageView)
        val imageContainer: ViewGroup by bindViewById(R.id.imageContainer)
        val avatarView: ImageView by bindViewById(R.id.avatarView)
        val messageTitleView: TextView by bindViewById(R.id.messageTitleView)
    }
}
