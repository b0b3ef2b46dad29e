package app.feed

import app.presentation.epoxy.BaseViewHolder
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder

abstract class DimmableModel : EpoxyModelWithHolder<DimmableModel.DimmableHolder>() {

    @JvmField
    @EpoxyAttribute
    var unavailable = false

    @JvmField
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    var hasSeeAllAction: (() -> Unit)? = null

    override fun bind(holder: DimmableHolder) {
        holder.view.setOnClickListener { hasSeeAllAction?.invoke() }
        // Both values are set on every bind, so a recycled view drops the old listener and
        // opacity. Dimmed items use 30% opacity.
        holder.view.alpha = if (unavailable) 0.3f else 1f
    }

    class DimmableHolder : BaseViewHolder()
}
