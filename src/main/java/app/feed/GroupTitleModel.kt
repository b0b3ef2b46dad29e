package app.feed

import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import app.presentation.epoxy.BaseViewHolder
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.veltelio.after11pm.R

abstract class GroupTitleModel : EpoxyModelWithHolder<GroupTitleModel.GroupTitleHolder>() {

    @JvmField
    @EpoxyAttribute
    @StringRes
    var titleRes: Int = 0

    @JvmField
    @EpoxyAttribute
    var title = ""

    /**
     * Defaults to true, so see-all shows unless it is turned off.
     */
    @JvmField
    @EpoxyAttribute
    var showSeeAllButton: Boolean = true

    @JvmField
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    var seeAllClickListener: (() -> Unit)? = null

    override fun bind(holder: GroupTitleHolder) {
        // A positive titleRes takes priority. The default 0 falls back to the plain title.
        holder.titleView.text = if (titleRes > 0) holder.view.context.getString(titleRes) else title
        holder.seeAllView.visibility = if (showSeeAllButton) View.VISIBLE else View.GONE
        // The listener is set even when see-all is hidden, but a GONE view receives no clicks.
        holder.seeAllView.setOnClickListener { seeAllClickListener?.invoke() }
    }

    class GroupTitleHolder : BaseViewHolder() {
        val titleView: TextView by bindViewById(R.id.groupTitleView)
        val seeAllView: View by bindViewById(R.id.seeAllView)
    }
}
