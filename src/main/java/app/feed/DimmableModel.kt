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

    // The names the bind code reads the fields above by.
    private val dimmed get() = unavailable
    private val onClick get() = hasSeeAllAction

    override fun bind(holder: DimmableHolder) {
        holder.view.setOnClickListener { onClick?.invoke() }
        // Both values are set on every bind, so a recycled view drops the old listener and
        // opacity. Dimmed items use 30% opacity.
        holder.view.alpha = if (dimmed) 0.3f else 1f
    }

    /**
     * EpoxyModel.id(long) under the minified name the generated SeeAllModel calls it by.
     */
    open fun f0(modelId: Long): Any = super.id(modelId)

    class DimmableHolder : BaseViewHolder()
}
