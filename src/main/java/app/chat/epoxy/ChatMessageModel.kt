/*
 * Renders a left-aligned text message row that can switch to a typing animation and show an
 * effects marker. bind sets every view from the attributes on each call. The diff bind repeats
 * that full bind and then animates the avatar out when it went from shown to hidden. The avatar
 * listener calls onMessageClick, the row listener calls onEffectClick only while showEffect is
 * set, and onBindCallback receives the avatar view at the end of bind when shouldInvokeCallback is
 * true. unbind empties both texts and unloads the avatar image.
 */
package app.chat.epoxy

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.image.loadUrl
import app.image.unload
import app.presentation.epoxy.BaseViewHolder
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyModelClass
import com.veltelio.after11pm.R
import com.airbnb.epoxy.EpoxyViewHolder

@EpoxyModelClass
abstract class ChatMessageModel : DirectionalScaleModel<ChatMessageModel.ChatMessageHolder>(app.ui.Float2.LEFT) {

    @EpoxyAttribute
    @JvmField
    var messageText: String = ""

    @EpoxyAttribute
    @JvmField
    var titleText: String = ""

    @EpoxyAttribute
    @JvmField
    var showAvatar: Boolean = false

    @EpoxyAttribute
    @JvmField
    var showTitle: Boolean = false

    @EpoxyAttribute
    @JvmField
    var typing: Boolean = false

    @EpoxyAttribute
    @JvmField
    var avatarUrl: String = ""

    @EpoxyAttribute
    @JvmField
    var onMessageClick: (() -> Unit)? = null

    @EpoxyAttribute
    @JvmField
    var onEffectClick: (() -> Unit)? = null

    @EpoxyAttribute
    @JvmField
    var showEffect: Boolean = false

    /**
     * Gates onBindCallback, so with false the callback is never invoked even when it is set.
     */
    @EpoxyAttribute
    @JvmField
    var shouldInvokeCallback: Boolean = false

    @EpoxyAttribute
    @JvmField
    var onBindCallback: ((View) -> Unit)? = null

    final override fun bind(holder: ChatMessageHolder) {
        holder.run {
            messageView.text = messageText
            // Asks for a fresh measure and layout of the message view after its text has changed.
            messageView.requestLayout()

            messageTitleView.text = titleText

            avatarView.visibility = if (showAvatar) View.VISIBLE else View.GONE
            messageTitleView.visibility = if (showTitle) View.VISIBLE else View.GONE

            // The avatar image and its click listener are set only when the avatar is shown and
            // has a non-blank URL. Otherwise the listener is cleared.
            if (showAvatar && avatarUrl.isNotBlank()) {
                avatarView.loadUrl(avatarUrl, -1)
                avatarView.setOnClickListener { onMessageClick?.invoke() }
            } else {
                avatarView.setOnClickListener(null)
            }

            // Example: typing=true hides the message and the effects indicator, even with
            // showEffect, and shows the animation. typing=false with showEffect=true shows both
            // the message and the indicator.
            messageView.visibility = if (typing) View.GONE else View.VISIBLE
            typingAnimationView.visibility = if (typing) View.VISIBLE else View.GONE
            effectsIndicatorView.visibility = if (showEffect && !typing) View.VISIBLE else View.GONE

            // When showEffect is false, the row's click listener is cleared.
            if (showEffect) {
                view.setOnClickListener { onEffectClick?.invoke() }
            } else {
                view.setOnClickListener(null)
            }
            // The callback runs last, after every view property is set, and receives the avatar
            // view even when that view is GONE.
            if (shouldInvokeCallback) {
                onBindCallback?.invoke(avatarView)
            }
        }
    }

    /**
     * Every update redoes the full bind, so attribute changes other than showAvatar also reach the
     * views.
     */
    final override fun bind(holder: ChatMessageHolder, previouslyBoundModel: EpoxyModel<*>) {
        bind(holder)
        // A hidden avatar is animated out after the full rebind
        if ((previouslyBoundModel as ChatMessageModel).showAvatar && !showAvatar) animateAvatar(holder.avatarView)
    }

    override fun unbind(holder: ChatMessageHolder) {
        holder.messageView.text = ""
        holder.messageTitleView.text = ""
        holder.avatarView.unload()
        holder.avatarView.setOnClickListener { onMessageClick?.invoke() }
    }

    final override fun getContainerView(holder: ChatMessageHolder): View = holder.messageContainer

    final override fun getAvatarView(holder: ChatMessageHolder): View = holder.avatarView

    /**
     * The name the partial rebind calls DirectionalScaleModel.animateOut by.
     */
    private fun animateAvatar(view: View) = animateOut(view)

    // The generated LeftMessageEpoxyModel overrides B, the minified name of
    // GeneratedModel.handlePreBind, which Epoxy calls by its own name.
    fun handlePreBind(holder: EpoxyViewHolder, objectToBind: ChatMessageHolder, position: Int) = B(objectToBind, position)

    abstract fun B(holder: ChatMessageHolder, position: Int)

    class ChatMessageHolder : BaseViewHolder() {

        val messageTitleView by bindViewById<TextView>(R.id.messageTitleView)

        val avatarView by bindViewById<ImageView>(R.id.avatarView)

        val messageView by bindViewById<TextView>(R.id.messageView)

        val typingAnimationView by bindViewById<View>(R.id.typingAnimationView)

        val messageContainer by bindViewById<View>(R.id.messageContainer)

        // The layout id is effectIndicatorView, which differs from the property name.
        val effectsIndicatorView by bindViewById<View>(R.id.effectIndicatorView)
    }
}
