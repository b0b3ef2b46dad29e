/*
 * Binds a text chat message row, handing DirectionalScaleModel the RIGHT value, the message
 * container and the avatar. A full bind sets the texts, shows either the message or a typing
 * animation, toggles the choice label and the effects indicator, and attaches the root click
 * listener only when clickable is true. The partial bind only animates the avatar out when it has
 * just been hidden, and otherwise binds everything. The remaining public methods route Epoxy's
 * calls through hooks that a subclass supplies, and route those hooks back to the EpoxyModel
 * members.
 */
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
import android.view.ViewParent
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyViewHolder

@EpoxyModelClass
abstract class TextMessageModel : DirectionalScaleModel<TextMessageModel.TextMessageHolder>(app.ui.Float2.RIGHT) {

    final override fun getContainerView(holder: TextMessageHolder): View = holder.messageContainer

    @EpoxyAttribute
    @JvmField
    var hasAvatar = false

    /**
     * Shows or hides messageTitleView; whether the message view shows depends on isTyping instead.
     */
    @EpoxyAttribute
    @JvmField
    var showMessage = false

    /**
     * True hides the message text, shows the typing animation and hides the effects indicator.
     */
    @EpoxyAttribute
    @JvmField
    var isTyping = false

    @EpoxyAttribute
    @JvmField
    var showChoiceLabel = false

    /**
     * Gates the root click listener and, when isTyping is false, the effects indicator.
     */
    @EpoxyAttribute
    @JvmField
    var clickable = false

    /**
     * onBind runs only when this is true, and it receives the avatar view.
     */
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

    /**
     * URL of the avatar image, loaded only when hasAvatar is true and the URL has text.
     */
    @EpoxyAttribute
    @JvmField
    var imageUrl: String = ""

    final override fun getAvatarView(holder: TextMessageHolder): View = holder.avatarView

    final override fun bind(holder: TextMessageHolder) {
        holder.messageView.text = messageText
        // Forces messageView to be measured again with the new text.
        holder.messageView.requestLayout()
        holder.messageTitleView.text = titleText
        // Uses GONE, so a hidden avatar gives up its space, unlike the sticker row, which keeps
        // it.
        holder.avatarView.visibility = if (hasAvatar) View.VISIBLE else View.GONE
        holder.messageTitleView.visibility = if (showMessage) View.VISIBLE else View.GONE
        if (hasAvatar && !imageUrl.isBlank()) {
            holder.avatarView.loadImageCircularCrop(imageUrl, -1)
            // The avatar click runs onClick whether or not clickable is set.
            holder.avatarView.setOnClickListener {
                onClick?.invoke()
            }
        }

        holder.messageView.isVisible = !isTyping
        holder.typingAnimationView.isVisible = isTyping
        holder.choiceLabel.isVisible = showChoiceLabel
        // For example, clickable true with isTyping true hides the indicator; it shows only for
        // rows that are clickable and not typing.
        holder.effectsIndicatorView.isVisible = clickable && !isTyping

        // The root click listener is set only when clickable is true, and cleared otherwise.
        if (clickable) {
            holder.view.setOnClickListener { onClick?.invoke() }
        } else {
            holder.view.setOnClickListener(null)
        }
        if (hasCallback) onBind?.invoke(holder.avatarView)
    }

    /**
     * Partial rebind. If the avatar was hidden, only the avatar is animated and the other views
     * keep their state; otherwise this does a full bind.
     */
    final override fun bind(holder: TextMessageHolder, previouslyBoundModel: EpoxyModel<*>) {
        previouslyBoundModel as TextMessageModel
        // Only a change of the avatar from shown to hidden avoids the full bind, so a text change
        // with the avatar still shown reruns everything, onBind included.
        if (previouslyBoundModel.hasAvatar && !hasAvatar) {
            holder.avatarView.animateOut()
        } else {
            bind(holder)
        }
    }

    /**
     * The root click listener is left alone; the next bind sets or clears it according to
     * clickable.
     */
    override fun unbind(holder: TextMessageHolder) {
        holder.choiceLabel.isVisible = false
        holder.messageView.text = ""
        holder.messageTitleView.text = ""
        holder.avatarView.unloadImage()
        holder.avatarView.setOnClickListener(null)
    }

    /**
     * The name the partial rebind calls DirectionalScaleModel.animateOut by.
     */
    @JvmName("animateOutView")
    private fun View.animateOut() = animateOut(this)

    // The generated RightMessageEpoxyModel calls and overrides Epoxy's members under their minified names.
    // Epoxy calls the real members: those the model overrides under a minified name hand on to it
    // (A, B, c0, v0, W, o0); the minified members it calls hand on to the real ones.

    fun handlePreBind(holder: EpoxyViewHolder, objectToBind: Any?, position: Int) = B(objectToBind, position)

    /**
     * Both handle methods drop the holder and pass the bound object and position to the abstract A
     * and B.
     */
    fun handlePostBind(objectToBind: Any?, position: Int) = A(objectToBind, position)

    abstract fun A(holder: Any?, position: Int)

    abstract fun B(holder: Any?, position: Int)

    override fun getDefaultLayout(): Int = c0()

    abstract fun c0(): Int

    /**
     * v0 creates the holder; any other holder type fails this cast.
     */
    override fun createNewHolder(parent: ViewParent): TextMessageHolder = v0(parent) as TextMessageHolder

    abstract fun v0(parent: ViewParent): EpoxyHolder

    /**
     * Goes through W so a subclass can intercept adding, while W's default reaches
     * EpoxyModel.addTo.
     */
    override fun addTo(controller: EpoxyController) = W(controller)

    open fun W(controller: EpoxyController) = super.addTo(controller)

    fun X(controller: EpoxyController) = addWithDebugValidation(controller)

    /**
     * The chain of o0 overloads ends at the superclass handler; each cast fails on null or on a
     * holder of another type.
     */
    override fun onVisibilityStateChanged(visibilityState: Int, holder: TextMessageHolder) =
        o0(visibilityState, holder as EpoxyHolder)

    open fun o0(visibilityState: Int, holder: EpoxyHolder) =
        super.onVisibilityStateChanged(visibilityState, holder as TextMessageHolder)

    open fun o0(visibilityState: Int, holder: Any?) = o0(visibilityState, holder as EpoxyHolder)

    open fun n0(percentVisibleHeight: Float, percentVisibleWidth: Float, visibleHeight: Int, visibleWidth: Int,
                holder: EpoxyHolder) =
        onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder as TextMessageHolder)

    open fun n0(percentVisibleHeight: Float, percentVisibleWidth: Float, visibleHeight: Int, visibleWidth: Int,
                holder: Any?) =
        n0(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder as EpoxyHolder)

    /**
     * Each q0 overload narrows its argument by one cast until unbind runs.
     */
    open fun q0(holder: TextMessageHolder) = unbind(holder)

    open fun q0(holder: EpoxyHolder) = q0(holder as TextMessageHolder)

    open fun q0(holder: Any?) = q0(holder as EpoxyHolder)

    /**
     * f0 and g0 set the Epoxy id from a Long or a CharSequence key and return the model.
     */
    open fun f0(modelId: Long): EpoxyModel<*> = super.id(modelId)

    fun g0(key: CharSequence?): EpoxyModel<*> = super.id(key)

    fun k0() = onMutation()

    /**
     * Calls Epoxy's check that the model is unchanged since it was added, passing the change
     * description and position for its error.
     */
    fun r0(descriptionOfChange: String, modelPosition: Int) =
        validateStateHasNotChangedSinceAdded(descriptionOfChange, modelPosition)

    /**
     * Each view is found by id through BaseViewHolder's bindViewById delegate.
     */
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
