/*
 * Epoxy model for an audio chat message bubble, set up for a right-side entrance animation. Epoxy
 * fills the public fields. The full bind writes the title, avatar, duration and play state into
 * the holder's views. The partial bind changes only avatar visibility and play state, and only
 * when those differ from the previously bound model. Play-button clicks pass the message asset to
 * onMessageClick and avatar clicks call onAvatarClick. unbind clears the title, the avatar image
 * and the avatar listener, so a recycled holder starts without them.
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

abstract class AudioMessageModel :
    app.chat.epoxy.DirectionalScaleModel<AudioMessageModel.AudioMessageHolder>(app.ui.Float2.RIGHT) {

    @JvmField
    var showAvatar = false

    @JvmField
    var showTitle = false

    @JvmField
    var durationMs: Long = 0

    @JvmField
    var playing: Boolean = false

    @JvmField
    var onMessageClick: ((Asset) -> Unit)? = null

    @JvmField
    var onAvatarClick: (() -> Unit)? = null

    @JvmField
    var title: String = ""

    @JvmField
    var avatarUrl: String = ""

    @JvmField
    var message: Asset = Asset.EMPTY

    override fun getContainerView(holder: AudioMessageHolder) = holder.messageContainer

    override fun getAvatarView(holder: AudioMessageHolder) = holder.avatarView

    override fun bind(holder: AudioMessageHolder) {
        holder.messageTitleView.text = title
        holder.avatarView.visibility = if (showAvatar) View.VISIBLE else View.GONE
        holder.messageTitleView.visibility = if (showTitle) View.VISIBLE else View.GONE
        // Whole seconds, truncated: 125999 ms gives 125.
        val duration = durationMs / 1000
        // Shows minutes within the hour and seconds, zero-padded: 125 s shows 02:05, and because
        // hours are not shown, 3725 s also shows 02:05.
        holder.durationView.text = String.format("%02d:%02d", duration % 3600 / 60, duration % 60)
        // Play state is carried by the button's activated flag rather than by a separate view.
        holder.playButton.isActivated = playing
        holder.playButton.setOnClickListener { onMessageClick?.invoke(message) }

        // The avatar image and listener are set only when the avatar is shown with a non-blank
        // URL; otherwise the view keeps what the last unbind left.
        if (showAvatar && avatarUrl.isNotBlank()) {
            ImageLoader.loadUrl(holder.avatarView, avatarUrl, -1)
            holder.avatarView.setOnClickListener {
                onAvatarClick?.invoke()
            }
        }
    }

    /**
     * Partial rebind. Hiding the avatar animates it out, showing it sets its visibility and image,
     * and play state is refreshed. Other fields keep their earlier binding.
     */
    override fun bind(holder: AudioMessageHolder, previouslyBoundModel: EpoxyModel<*>) {
        val model = previouslyBoundModel as AudioMessageModel
        // Avatar work runs only when showAvatar changes; an unchanged value leaves the view as the
        // earlier bind set it.
        if (model.showAvatar != showAvatar) {
            if (showAvatar) {
                holder.avatarView.visibility = View.VISIBLE
                if (avatarUrl.isNotBlank()) {
                    ImageLoader.loadUrl(holder.avatarView, avatarUrl, -1)
                    holder.avatarView.setOnClickListener {
                        onAvatarClick?.invoke()
                    }
                }
            } else {
                // Scales the avatar to zero and then makes it INVISIBLE, not the GONE that the
                // full bind uses.
                animateOut(holder.avatarView)
            }
        }
        if (model.playing != playing) {
            holder.playButton.isActivated = playing
        }
    }

    override fun unbind(holder: AudioMessageHolder) {
        holder.messageTitleView.text = ""
        ImageLoader.clear(holder.avatarView)
        holder.avatarView.setOnClickListener(null)
    }

    class AudioMessageHolder : BaseViewHolder() {

        val messageTitleView by bindViewById<TextView>(R.id.messageTitleView)

        val messageContainer by bindViewById<ViewGroup>(R.id.messageContainer)

        val avatarView by bindViewById<ImageView>(R.id.avatarView)

        val durationView by bindViewById<TextView>(R.id.durationView)

        val playButton by bindViewById<View>(R.id.playButton)
    }
}
