package app.chat.epoxy

import android.widget.TextView
import app.presentation.epoxy.BaseViewHolder
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.veltelio.after11pm.R

/**
 * Holds note text; bind copies it into noteView, so the empty default shows nothing.
 */
abstract class NoteModel : EpoxyModelWithHolder<NoteModel.NoteHolder>() {

    @JvmField
    var message: String = ""

    override fun bind(holder: NoteHolder) {
        holder.messageView.text = message
    }

    class NoteHolder : BaseViewHolder() {

        val messageView by bindViewById<TextView>(R.id.noteView)
    }
}
