package app.chat.epoxy

import android.widget.TextView
import app.presentation.epoxy.BaseViewHolder
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.veltelio.after11pm.R

/**
 * Holds title text; bind copies it into messageTitleView, so the empty default shows a blank
 * title.
 */
abstract class TitleModel : EpoxyModelWithHolder<TitleModel.TitleHolder>() {

    @JvmField
    var message: String = ""

    override fun bind(holder: TitleHolder) {
        holder.messageView.text = message
    }

    class TitleHolder : BaseViewHolder() {

        val messageView by bindViewById<TextView>(R.id.messageTitleView)
    }
}
