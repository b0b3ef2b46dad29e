/*
 * Renders a chat row for an audio or video call, aligned left through DirectionalScaleModel, with
 * an optional author title, an optional avatar and a status bubble that reads accepted or
 * declined. A full bind sets the title, the visibilities and the row and avatar click listeners,
 * then calls bindCallStatus for the bubble's text, background and start icon. The diff bind
 * compares against the previously bound model and reacts only to changes of showAvatar and
 * accepted. unbind clears the status text, the avatar image and the avatar listener.
 */
package app.chat.epoxy

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.image.loadUrl
import app.image.unload
import app.presentation.epoxy.BaseViewHolder
import app.view.setCompoundDrawablesRes
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyModelClass
import com.veltelio.after11pm.R
import com.airbnb.epoxy.EpoxyViewHolder

@EpoxyModelClass
abstract class CallMessageModel : DirectionalScaleModel<CallMessageModel.CallMessageHolder>(app.ui.Float2.LEFT) {

    @EpoxyAttribute
    @JvmField
    var author: String = ""

    @EpoxyAttribute
    @JvmField
    var showUserAvatar: Boolean = false

    @EpoxyAttribute
    @JvmField
    var showUserName: Boolean = false

    @EpoxyAttribute
    @JvmField
    var audioCall: Boolean = false

    /**
     * Chooses the accepted or declined branch of bindCallStatus, and a change to it alone makes
     * the diff bind redraw the status bubble.
     */
    @EpoxyAttribute
    @JvmField
    var accepted: Boolean = false

    @EpoxyAttribute
    @JvmField
    var avatarUrl: String = ""

    /**
     * Becomes the plain click listener of the whole row through onAcceptClick, not a long-click
     * listener.
     */
    @EpoxyAttribute
    @JvmField
    var onLongClick: (() -> Unit)? = null

    /**
     * Runs on an avatar click, and that listener is set only while an avatar with a non-blank URL
     * is shown.
     */
    @EpoxyAttribute
    @JvmField
    var onLongClick2: (() -> Unit)? = null

    // The names the bind code reads the fields above by.
    private val titleText get() = author
    private val showAvatar get() = showUserAvatar
    private val showTitle get() = showUserName
    private val isAudio get() = audioCall
    private val onAcceptClick get() = onLongClick
    private val onDeclineClick get() = onLongClick2

    final override fun bind(holder: CallMessageHolder) {
        holder.run {
            messageTitleView.text = titleText

            avatarView.visibility = if (showAvatar) View.VISIBLE else View.GONE

            messageTitleView.visibility = if (showTitle) View.VISIBLE else View.GONE

            // The lambda reads onAcceptClick when the click happens, so a null callback turns the
            // click into a no-op.
            view.setOnClickListener { onAcceptClick?.invoke() }

            // With a hidden avatar or a blank URL, the avatar's image and listener stay as an
            // earlier bind or unbind left them.
            if (showAvatar && avatarUrl.isNotBlank()) {
                avatarView.loadUrl(avatarUrl, -1)
                avatarView.setOnClickListener { onDeclineClick?.invoke() }
            }
        }

        bindCallStatus(holder)
    }

    /**
     * Unlike the other models, this falls back to a full bind only when the avatar is shown again.
     * Otherwise title, listeners and avatar URL are not rebound on an update.
     */
    final override fun bind(holder: CallMessageHolder, previouslyBoundModel: EpoxyModel<*>) {
        // The cast assumes Epoxy passes a previous model of this same class; any other type throws
        // ClassCastException.
        val previousModel = previouslyBoundModel as CallMessageModel
        // Example: showAvatar going from true to false only runs animateOut on the avatar, while
        // false to true runs a full bind. If accepted also changed, bindCallStatus runs again with
        // the same result.
        if (previousModel.showAvatar != showAvatar) {
            if (showAvatar) bind(holder) else animateAvatar(holder.avatarView)
        }
        if (previousModel.accepted != accepted) {
            bindCallStatus(holder)
        }
    }

    override fun unbind(holder: CallMessageHolder) {
        holder.messageView.text = ""
        holder.avatarView.unload()
        holder.avatarView.setOnClickListener(null)
    }

    /**
     * Example: accepted=false with audioCall=true gives the chat_call_declined_audio text, the
     * declined background and the declined icon. Each branch sets text, background and start
     * drawable together, so the bubble never mixes the two states.
     */
    fun bindCallStatus(holder: CallMessageHolder) {
        holder.messageView.run {
            if (accepted) {
                text = if (isAudio) {
                    holder.view.context.getString(R.string.chat_call_accepted_audio)
                } else {
                    holder.view.context.getString(R.string.chat_call_accepted_video)
                }
                background = holder.view.context.getDrawable(R.drawable.bg_chat_phone_call_accepted)
                setCompoundDrawablesRes(start = R.drawable.ic_call_accepted)
            } else {
                text = if (isAudio) {
                    holder.view.context.getString(R.string.chat_call_declined_audio)
                } else {
                    holder.view.context.getString(R.string.chat_call_declined_video)
                }
                background = holder.view.context.getDrawable(R.drawable.bg_chat_phone_call_declined)
                setCompoundDrawablesRes(start = R.drawable.ic_call_declined)
            }
        }
    }

    /**
     * The name the partial rebind calls DirectionalScaleModel.animateOut by.
     */
    private fun animateAvatar(view: View) = animateOut(view)

    // The generated PhoneCallModel overrides B, the minified name of GeneratedModel.handlePreBind,
    // which Epoxy calls by its own name.
    fun handlePreBind(holder: EpoxyViewHolder, objectToBind: Any?, position: Int) = B(objectToBind, position)

    /**
     * Called by handlePreBind with the EpoxyViewHolder argument dropped and objectToBind passed as
     * holder.
     */
    abstract fun B(holder: Any?, position: Int)

    final override fun getContainerView(holder: CallMessageHolder): View = holder.messageContainer

    final override fun getAvatarView(holder: CallMessageHolder): View = holder.avatarView

    /**
     * Each property is delegated to bindViewById with a layout id, so the bound layout must
     * contain all four ids.
     */
    class CallMessageHolder : BaseViewHolder() {

        val messageContainer by bindViewById<ViewGroup>(R.id.messageContainer)

        val messageTitleView by bindViewById<TextView>(R.id.messageTitleView)

        val avatarView by bindViewById<ImageView>(R.id.avatarView)

        val messageView by bindViewById<TextView>(R.id.messageView)
    }
}
