/*
 * Lays out child models in v_adapter_reading_list. After the group's own bind, it sets the root
 * background from backgroundRes. A null backgroundRes clears the background to null.
 */
package app.feed

import androidx.core.content.ContextCompat
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyModelGroup
import com.airbnb.epoxy.ModelGroupHolder
import com.veltelio.after11pm.R

abstract class ReadingListModelGroup(models: List<EpoxyModel<*>>) :
    EpoxyModelGroup(R.layout.v_adapter_reading_list, models) {

    @JvmField
    @EpoxyAttribute
    var backgroundRes: Int? = null

    override fun bind(holder: ModelGroupHolder) {
        super.bind(holder)
        val rootView = holder.rootView
        rootView.background = this.backgroundRes?.let { ContextCompat.getDrawable(rootView.context, it) }
    }
}
