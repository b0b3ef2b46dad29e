/*
 * Epoxy model for an image chat message, using the same right-side entrance as the other bubbles.
 * The full bind loads the asset's local file into the image view, sets avatar and title
 * visibility, and wires the clicks. The partial bind either animates a newly hidden avatar out or
 * repeats the full bind. unbind clears the image and both click listeners but leaves the title
 * text and the avatar image.
 */
package app.chat.epoxy

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.image.ImageLoader
import app.presentation.epoxy.BaseViewHolder
import app.story.Asset
import com.airbnb.epoxy.EpoxyModel
import com.veltelio.after11pm.R

abstract class ImageMessageModel : app.chat.epoxy.DirectionalScaleModel<ImageMessageModel.ImageMessageHolder>(app.ui.Float2.RIGHT) {

    @JvmField
    var showAvatar = false

    @JvmField
    var showTitle = false

    @JvmField
    var onImageClick: ((Asset) -> Unit)? = null

    @JvmField
    var onAvatarClick: (() -> Unit)? = null

    @JvmField
    var caption: String = ""

    @JvmField
    var avatarUrl: String = ""

    @JvmField
    var message: Asset = Asset.EMPTY

    @JvmField
    var title: String = ""

    override fun getContainerView(holder: ImageMessageHolder) = holder.imageContainer

    override fun getAvatarView(holder: ImageMessageHolder) = holder.avatarView

    override fun bind(holder: ImageMessageHolder) {
        // The image comes from the asset's local path, and a placeholder is requested while it
        // loads.
        ImageLoader.loadAsset(holder.imageView, message.localPath, noCornerCrop = false, withPlaceholder = true)
        // A hidden avatar is INVISIBLE and keeps its space, unlike the title, which uses GONE.
        holder.avatarView.visibility = if (showAvatar) View.VISIBLE else View.INVISIBLE
        holder.imageView.setOnClickListener {
            onImageClick?.invoke(message)
        }
        if (showAvatar && avatarUrl.isNotBlank()) {
            ImageLoader.loadUrl(holder.avatarView, avatarUrl, -1)
            holder.avatarView.setOnClickListener {
                onAvatarClick?.invoke()
            }
        }
        holder.messageTitleView.visibility = if (showTitle) View.VISIBLE else View.GONE
        holder.messageTitleView.text = title
    }

    /**
     * When showAvatar turns off, the avatar only animates out and nothing else is rebound. Otherwise
     * a full bind runs.
     */
    override fun bind(holder: ImageMessageHolder, previouslyBoundModel: EpoxyModel<*>) {
        val model = previouslyBoundModel as ImageMessageModel
        // Only a change of showAvatar from true to false skips the full bind; the image, title and
        // listeners then stay as they were bound before. Any other change, including the avatar
        // coming back, rebinds everything and reloads the image.
        if (model.showAvatar && !showAvatar) {
            animateOut(holder.avatarView)
            return
        }
        bind(holder)
    }

    /**
     * The title text is not cleared here; every full bind overwrites it.
     */
    override fun unbind(holder: ImageMessageHolder) {
        ImageLoader.clear(holder.imageView)
        holder.imageView.setOnClickListener(null)
        holder.avatarView.setOnClickListener(null)
    }

    class ImageMessageHolder : BaseViewHolder() {

        val imageView by bindViewById<ImageView>(R.id.imageView)

        val imageContainer by bindViewById<ViewGroup>(R.id.imageContainer)

        val avatarView by bindViewById<ImageView>(R.id.avatarView)

        val messageTitleView by bindViewById<TextView>(R.id.messageTitleView)
    }
}
