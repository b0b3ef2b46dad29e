package app.chat.epoxy

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyModelClass
import com.veltelio.after11pm.R
import image.loadImageCircularCrop
import image.unloadImage
import app.presentation.epoxy.BaseViewHolder

@EpoxyModelClass
abstract class TextMessageModel : DirectionalScaleModel<TextMessageModel.TextMessageHolder>(app.ui.Float2.RIGHT) {

    final override fun getContainerView(holder: TextMessageHolder): View = holder.messageContainer

    @EpoxyAttribute
    @JvmField
    var hasAvatar = false

    @EpoxyAttribute
    @JvmField
    var showMessage = false

    @EpoxyAttribute
    @JvmField
    var isTyping = false

    @EpoxyAttribute
    @JvmField
    var showChoiceLabel = false

    @EpoxyAttribute
    @JvmField
    var clickable = false

    @EpoxyAttribute
    @JvmField
    var hasCallback = false

    @EpoxyAttribute
    @JvmField
    var onClick: (() -> Unit)? = null

    @EpoxyAttribute
    @JvmField
    var onLongClick: (() -> Unit)? = null

     @EpoxyAttribute
    @JvmField
    var onBind: ((View) -> Unit)? = null


    @EpoxyAttribute
    @JvmField
    var messageText: String = ""

    @EpoxyAttribute
    @JvmField
    var titleText: String = ""

    @EpoxyAttribute
    @JvmField
    var imageUrl: String = ""

    final override fun getAvatarView(holder: TextMessageHolder): View = holder.avatarView

    /**
     * Full bind: it sets the text, title, avatar and indicator states from the current attributes.
     */
    final override fun bind(holder: TextMessageHolder) {
        holder.messageView.text = messageText
        holder.messageView.requestLayout()
        holder.messageTitleView.text = titleText
        holder.avatarView.visibility = if (hasAvatar) View.VISIBLE else View.GONE
        holder.messageTitleView.visibility = if (showMessage) View.VISIBLE else View.GONE
        // A blank URL skips both the avatar load and the avatar click listener. Unbind clears any
        // listener left from an earlier message.
        if (hasAvatar && !imageUrl.isBlank()) {
            holder.avatarView.loadImageCircularCrop(imageUrl, -1)
            holder.avatarView.setOnClickListener {
                onClick?.invoke()
            }
        }

        holder.messageView.isVisible = !isTyping
        holder.typingAnimationView.isVisible = isTyping
        holder.choiceLabel.isVisible = showChoiceLabel
        // The effects indicator shows only for clickable messages that are not in the typing
        // state.
        holder.effectsIndicatorView.isVisible = clickable && !isTyping

        // The root click listener is set only when clickable is true.
        if (clickable) {
            holder.view.setOnClickListener { onClick?.invoke() }
        }
        // onBind receives the avatar view, and only when hasCallback is true.
        if (hasCallback) onBind?.invoke(holder.avatarView)
    }

    /**
     * Partial rebind. If avatar presence changed, only the avatar is animated and the other views
     * keep their state; otherwise this does a full bind.
     */
    final override fun bind(holder: TextMessageHolder, previouslyBoundModel: EpoxyModel<*>) {
        previouslyBoundModel as TextMessageModel
        if (previouslyBoundModel.hasAvatar != hasAvatar) {
            animateOut(holder.avatarView)
        } else {
            bind(holder)
        }
    }

    /**
     * Clears the text, choice label, avatar image and avatar listener before the holder is reused.
     */
    override fun unbind(holder: TextMessageHolder) {
        holder.choiceLabel.isVisible = false
        holder.messageView.text = ""
        holder.messageTitleView.text = ""
        holder.avatarView.unloadImage()
        holder.avatarView.setOnClickListener(null)
    }

    class TextMessageHolder : BaseViewHolder() {
        val messageTitleView: TextView by bindViewById(R.id.messageTitleView)
        val avatarView: ImageView by bindViewById(R.id.avatarView)
        val choiceLabel: View by bindViewById(R.id.choiceLabel)
        val messageView: TextView by bindViewById(R.id.messageView)
        val typingAnimationView: View by bindViewById(R.id.typingAnimationView)
        val messageContainer: View by bindViewById(R.id.messageContainer)
        val effectsIndicatorView: View by bindViewById(R.id.effectIndicatorView)
    }
}
