package app.chat.epoxy

import android.widget.TextView
import app.presentation.epoxy.BaseViewHolder
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.veltelio.after11pm.R
import com.airbnb.epoxy.EpoxyViewHolder

/**
 * Holds note text; bind copies it into noteView, so the empty default shows nothing.
 */
abstract class NoteModel : EpoxyModelWithHolder<NoteModel.NoteHolder>() {

    @JvmField
    var message: String = ""

    // The name bind reads message by.
    private val text get() = message

    override fun bind(holder: NoteHolder) {
        holder.messageView.text = text
    }

    // The generated ChatNoteModel overrides B, the minified name of GeneratedModel.handlePreBind,
    // which Epoxy calls by its own name.
    fun handlePreBind(holder: EpoxyViewHolder, objectToBind: Any?, position: Int) = B(objectToBind, position)

    abstract fun B(holder: Any?, position: Int)

    class NoteHolder : BaseViewHolder() {

        /**
         * The name ChatNoteModel reads messageView by.
         */
        val textView: TextView get() = messageView

        val messageView by bindViewById<TextView>(R.id.noteView)
    }
}
