/*
 * Binds one audio chat message row in an Epoxy list, handing DirectionalScaleModel the LEFT value,
 * the message container and the avatar view. A full bind writes the title, avatar, duration and
 * play state and sets the click listeners. The partial bind compares against the previously bound
 * model and touches only what changed, and unbind clears the title, the avatar image and the
 * avatar listener. The remaining public methods route Epoxy's calls through abstract or open hooks
 * that a subclass supplies, and route those hooks back to the EpoxyModel members.
 */
package app.chat.epoxy

import android.text.format.DateUtils
import android.view.View
import android.view.ViewGroup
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
import app.story.Asset
import android.view.ViewParent
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyViewHolder

@EpoxyModelClass
abstract class AudioMessageModel2 : DirectionalScaleModel<AudioMessageModel2.AudioMessageHolder>(app.ui.Float2.LEFT) {
    
    final override fun getContainerView(holder: AudioMessageHolder): View = holder.messageContainer

    /**
     * Controls both whether the avatar is visible and whether its image and listener get set;
     * turning it on during a rebind triggers a full bind.
     */
    @EpoxyAttribute
    @JvmField
    var hasAvatar = false
    
    @EpoxyAttribute
    @JvmField
    var showTitle = false

    /**
     * Milliseconds; bind divides by 1000 with integer division, so 95_999 becomes 95 seconds and
     * shows as 01:35.
     */
    @EpoxyAttribute
    @JvmField
    var durationMillis: Long = 0

    @EpoxyAttribute
    @JvmField
    var isPlaying = false
    
    @EpoxyAttribute
    @JvmField
    var onAudioClick: ((audio: Asset) -> Unit)? = null
    
    /**
     * Run by both the play button and, when an avatar is loaded, the avatar; null makes both
     * clicks do nothing.
     */
    @EpoxyAttribute
    @JvmField
    var onPlayClick: (() -> Unit)? = null
    
    @EpoxyAttribute
    @JvmField
    var messageTitle: String = ""
    
    @EpoxyAttribute
    @JvmField
    var avatarUrl: String = ""
    
    @EpoxyAttribute
    @JvmField
    var audioSource: Asset = Asset.EMPTY
    
    final override fun getAvatarView(holder: AudioMessageHolder): View = holder.avatarView

    final override fun bind(holder: AudioMessageHolder) {
        holder.messageTitleView.text = messageTitle
        holder.avatarView.isVisible = hasAvatar
        holder.messageTitleView.isVisible = showTitle
        holder.durationView.text = DateUtils.formatElapsedTime(durationMillis / 1000)
        holder.playButton.isActivated = isPlaying
        holder.playButton.setOnClickListener { onPlayClick?.invoke() }
        // With no avatar or a blank URL, nothing is loaded and no avatar listener is set, so the
        // avatar stays as unbind left it.
        if (hasAvatar && !avatarUrl.isBlank()) {
            holder.avatarView.loadImageCircularCrop(avatarUrl, -1)
            holder.avatarView.setOnClickListener {
                onPlayClick?.invoke()
            }
        }
    }

    /**
     * Partial rebind: only the avatar animation, the playing state, the title and the duration are
     * updated, and a full bind runs when the avatar is shown again. Listeners keep what the last
     * full bind set.
     */
    final override fun bind(holder: AudioMessageHolder, previouslyBoundModel: EpoxyModel<*>) {
        // Epoxy passes the model previously bound to this holder; a model of any other class makes
        // this cast throw ClassCastException.
        previouslyBoundModel as AudioMessageModel2

        if (previouslyBoundModel.hasAvatar != hasAvatar) {
            // Showing the avatar needs the full bind to load its image and listener; hiding only
            // animates it out and leaves the image and listener in place.
            if (hasAvatar) bind(holder) else holder.avatarView.animateOut()
        }

        if (previouslyBoundModel.isPlaying != isPlaying) {
            holder.playButton.isActivated = isPlaying
        }

        if (previouslyBoundModel.messageTitle != messageTitle) {
            holder.messageTitleView.text = messageTitle
        }

        if (previouslyBoundModel.durationMillis != durationMillis) {
            holder.durationView.text = DateUtils.formatElapsedTime(durationMillis / 1000)
        }
    }

    /**
     * The play button listener is left set; the next full bind replaces it.
     */
    override fun unbind(holder: AudioMessageHolder) {
        holder.messageTitleView.text = ""
        holder.avatarView.unloadImage()
        holder.avatarView.setOnClickListener(null)
    }
    
    /**
     * The name the partial rebind calls DirectionalScaleModel.animateOut by.
     */
    @JvmName("animateOutView")
    private fun View.animateOut() = animateOut(this)

    // The generated LeftAudioMessageEpoxyModel calls and overrides Epoxy's members under their minified names.
    // Epoxy calls the real members: those the model overrides under a minified name hand on to it
    // (A, B, c0, v0, W, o0); the minified members it calls hand on to the real ones.

    fun handlePreBind(holder: EpoxyViewHolder, objectToBind: Any?, position: Int) = B(objectToBind, position)

    /**
     * The object passed here reaches A as its first argument; handlePreBind likewise drops its
     * holder and hands the object to B.
     */
    fun handlePostBind(objectToBind: Any?, position: Int) = A(objectToBind, position)

    abstract fun A(holder: Any?, position: Int)

    abstract fun B(holder: Any?, position: Int)

    /**
     * Epoxy gets the layout resource from the subclass through c0.
     */
    override fun getDefaultLayout(): Int = c0()

    abstract fun c0(): Int

    /**
     * v0 builds the holder; anything but an AudioMessageHolder fails this cast with
     * ClassCastException.
     */
    override fun createNewHolder(parent: ViewParent): AudioMessageHolder = v0(parent) as AudioMessageHolder

    abstract fun v0(parent: ViewParent): EpoxyHolder

    /**
     * Adding to a controller goes through W, so a subclass can wrap or replace it, while W's
     * default still reaches EpoxyModel.addTo.
     */
    override fun addTo(controller: EpoxyController) = W(controller)

    open fun W(controller: EpoxyController) = super.addTo(controller)

    fun X(controller: EpoxyController) = addWithDebugValidation(controller)

    /**
     * Visibility-state changes pass to o0, whose default calls the superclass; a null or foreign
     * holder fails the casts along the chain.
     */
    override fun onVisibilityStateChanged(visibilityState: Int, holder: AudioMessageHolder) =
        o0(visibilityState, holder as EpoxyHolder)

    open fun o0(visibilityState: Int, holder: EpoxyHolder) =
        super.onVisibilityStateChanged(visibilityState, holder as AudioMessageHolder)

    open fun o0(visibilityState: Int, holder: Any?) = o0(visibilityState, holder as EpoxyHolder)

    /**
     * Calls this class's own onVisibilityChanged, not super, after casting the holder to
     * AudioMessageHolder.
     */
    open fun n0(percentVisibleHeight: Float, percentVisibleWidth: Float, visibleHeight: Int, visibleWidth: Int,
                holder: EpoxyHolder) =
        onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder as AudioMessageHolder)

    open fun n0(percentVisibleHeight: Float, percentVisibleWidth: Float, visibleHeight: Int, visibleWidth: Int,
                holder: Any?) =
        n0(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder as EpoxyHolder)

    /**
     * Each q0 overload narrows its argument by one cast and the last one calls unbind, so q0(Any?)
     * with any other holder throws.
     */
    open fun q0(holder: AudioMessageHolder) = unbind(holder)

    open fun q0(holder: EpoxyHolder) = q0(holder as AudioMessageHolder)

    open fun q0(holder: Any?) = q0(holder as EpoxyHolder)

    /**
     * Sets the Epoxy id and returns this model; g0 does the same from a CharSequence key.
     */
    open fun f0(modelId: Long): EpoxyModel<*> = super.id(modelId)

    fun g0(key: CharSequence?): EpoxyModel<*> = super.id(key)

    fun k0() = onMutation()

    /**
     * Calls Epoxy's check that the model's state is unchanged since it was added, passing the
     * change description and position for its error.
     */
    fun r0(descriptionOfChange: String, modelPosition: Int) =
        validateStateHasNotChangedSinceAdded(descriptionOfChange, modelPosition)

    /**
     * Each view is looked up by id in the inflated layout through BaseViewHolder's bindViewById
     * delegate.
     */
    class AudioMessageHolder : BaseViewHolder() {
        val messageTitleView: TextView by bindViewById(R.id.messageTitleView)
        val messageContainer: ViewGroup by bindViewById(R.id.messageContainer)
        val avatarView: ImageView by bindViewById(R.id.avatarView)
        val durationView: TextView by bindViewById(R.id.durationView)
        val playButton: View by bindViewById(R.id.playButton)
    }
}
