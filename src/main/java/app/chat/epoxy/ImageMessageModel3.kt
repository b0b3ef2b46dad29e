/*
 * Renders a left-aligned image message row with an optional avatar and title. bind loads imageUrl
 * into the image view when it is non-null and makes an image click pass that URL to onUrlClick.
 * The diff bind redoes the full bind and animates out an avatar that went from shown to hidden.
 * unbind unloads the image and clears both click listeners, and it leaves the avatar image and the
 * title as they were.
 */
package app.chat.epoxy

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.image.loadUrl
import app.image.unload
import app.presentation.epoxy.BaseViewHolder
import app.story.Asset
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyModelClass
import com.veltelio.after11pm.R
import com.airbnb.epoxy.EpoxyViewHolder

@EpoxyModelClass
abstract class ImageMessageModel3 : DirectionalScaleModel<ImageMessageModel3.ImageMessageHolder>(app.ui.Float2.LEFT) {

    @EpoxyAttribute
    @JvmField
    var caption: String = ""

    @EpoxyAttribute
    @JvmField
    var imageUrl: String? = null

    @EpoxyAttribute
    @JvmField
    var showAvatar: Boolean = false

    @EpoxyAttribute
    @JvmField
    var showTitle: Boolean = false

    @EpoxyAttribute
    @JvmField
    var enabled: Boolean = true

    @EpoxyAttribute
    @JvmField
    var avatarUrl: String = ""

    @EpoxyAttribute
    @JvmField
    var titleText: String = ""

    @EpoxyAttribute
    @JvmField
    var style: Asset = Asset.EMPTY

    @EpoxyAttribute
    @JvmField
    var onUrlClick: ((String) -> Unit)? = null

    @EpoxyAttribute
    @JvmField
    var onRetryClick: (() -> Unit)? = null

    final override fun bind(holder: ImageMessageHolder) {
        holder.run {
            // A null imageUrl skips the load, so the view keeps any earlier image until unbind
            // unloads it.
            imageUrl?.let { imageView.loadUrl(it, true, true) }
            // The URL is read when the click happens, so with imageUrl null the click does
            // nothing.
            imageView.setOnClickListener { imageUrl?.let { url -> onUrlClick?.invoke(url) } }

            // Only the avatar's image and listener are set here, not its visibility, and only for
            // a shown avatar with a non-blank URL.
            if (showAvatar && avatarUrl.isNotBlank()) {
                avatarView.loadUrl(avatarUrl, -1)
                // A click on the avatar invokes onRetryClick.
                avatarView.setOnClickListener { onRetryClick?.invoke() }
            }

            messageTitleView.visibility = if (showTitle) View.VISIBLE else View.GONE
            messageTitleView.text = titleText
        }
    }

    /**
     * Every update redoes the full bind, so loadUrl is called again even when only showAvatar or
     * the title changed.
     */
    final override fun bind(holder: ImageMessageHolder, previouslyBoundModel: EpoxyModel<*>) {
        bind(holder)
        // A hidden avatar is animated out after the full rebind
        if ((previouslyBoundModel as ImageMessageModel3).showAvatar && !showAvatar) animateAvatar(holder.avatarView)
    }

    /**
     * The image load, the image click and the avatar click are cleared.
     */
    override fun unbind(holder: ImageMessageHolder) {
        holder.imageView.unload()
        holder.imageView.setOnClickListener(null)
        holder.avatarView.setOnClickListener(null)
    }

    final override fun getContainerView(holder: ImageMessageHolder): View = holder.imageContainer

    final override fun getAvatarView(holder: ImageMessageHolder): View = holder.avatarView

    /**
     * The name the partial rebind calls DirectionalScaleModel.animateOut by.
     */
    private fun animateAvatar(view: View) = animateOut(view)

    // The generated LeftVideoMessageEpoxyModel overrides B, the minified name of
    // GeneratedModel.handlePreBind, which Epoxy calls by its own name.
    fun handlePreBind(holder: EpoxyViewHolder, objectToBind: ImageMessageHolder, position: Int) = B(objectToBind, position)

    /**
     * Receives the holder that handlePreBind was given as objectToBind, along with the adapter
     * position.
     */
    abstract fun B(holder: ImageMessageHolder, position: Int)

    /**
     * Each view is found through bindViewById by its layout id, and imageContainer is the view
     * that getContainerView returns.
     */
    class ImageMessageHolder : BaseViewHolder() {

        val imageView by bindViewById<ImageView>(R.id.imageView)

        val imageContainer by bindViewById<ViewGroup>(R.id.imageContainer)

        val avatarView by bindViewById<ImageView>(R.id.avatarView)

        val messageTitleView by bindViewById<TextView>(R.id.messageTitleView)
    }
}
