package app.chat.epoxy

import android.widget.TextView
import app.presentation.epoxy.BaseViewHolder
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.veltelio.after11pm.R
import com.airbnb.epoxy.EpoxyViewHolder

/**
 * Holds title text; bind copies it into messageTitleView, so the empty default shows a blank
 * title.
 */
abstract class TitleModel : EpoxyModelWithHolder<TitleModel.TitleHolder>() {

    @JvmField
    var message: String = ""

    // The name bind reads message by.
    private val text get() = message

    override fun bind(holder: TitleHolder) {
        holder.messageView.text = text
    }

    // The generated BrakeLineModel overrides B, the minified name of GeneratedModel.handlePreBind,
    // which Epoxy calls by its own name.
    fun handlePreBind(holder: EpoxyViewHolder, objectToBind: Any?, position: Int) = B(objectToBind, position)

    abstract fun B(holder: Any?, position: Int)

    class TitleHolder : BaseViewHolder() {

        /**
         * The name BrakeLineModel reads messageView by.
         */
        val textView: TextView get() = messageView

        val messageView by bindViewById<TextView>(R.id.messageTitleView)
    }
}
