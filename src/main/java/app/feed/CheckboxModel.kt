package app.feed

import android.view.View
import android.widget.CheckBox
import app.presentation.epoxy.BaseViewHolder
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.veltelio.after11pm.R

abstract class CheckboxModel : EpoxyModelWithHolder<CheckboxModel.CheckboxHolder>() {

    @JvmField
    @EpoxyAttribute
    var showCheckbox = false

    @JvmField
    @EpoxyAttribute
    var checked = false

    // The names the bind code reads the fields above by.
    private val checkboxVisible get() = showCheckbox

    override fun bind(holder: CheckboxHolder) {
        // Both values are set on every bind because the view may be recycled from another item.
        holder.checkbox.isChecked = checked
        // GONE rather than INVISIBLE, so a hidden checkbox takes no layout space.
        holder.checkbox.visibility = if (checkboxVisible) View.VISIBLE else View.GONE
    }

    /**
     * EpoxyModel.id(long) under the minified name the generated CheckboxModel2 calls it by.
     */
    open fun f0(modelId: Long): Any = super.id(modelId)

    class CheckboxHolder : BaseViewHolder() {
        val checkbox: CheckBox by bind(R.id.checkboxView)
    }
}
