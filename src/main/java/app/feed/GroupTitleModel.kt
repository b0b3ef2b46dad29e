package app.feed

import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import app.presentation.epoxy.BaseViewHolder
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder
import android.view.ViewParent
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import rj.a_2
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

    // The names the bind code reads the fields above by.
    private val showSeeAll get() = showSeeAllButton
    private val onSeeAllClick get() = seeAllClickListener

    override fun bind(holder: GroupTitleHolder) {
        // A positive titleRes takes priority. The default 0 falls back to the plain title.
        holder.titleView.text = if (titleRes > 0) holder.view.context.getString(titleRes) else title
        holder.seeAllView.visibility = if (showSeeAll) View.VISIBLE else View.GONE
        // The listener is set even when see-all is hidden, but a GONE view receives no clicks.
        holder.seeAllView.setOnClickListener { onSeeAllClick?.invoke() }
    }

    /**
     * The builder type of GroupTitleModel's generated model (StoryGroupHeaderEpoxyModel): its setters
     * return it, so calls chain; onSeeAllClick, the name FeedController sets the listener by, returns
     * the model itself.
     */
    interface StoryGroupHeaderModelBuilder {
        fun title(title: String): StoryGroupHeaderModelBuilder
        fun showSeeAllButton(showSeeAllButton: Boolean): StoryGroupHeaderModelBuilder
        fun seeAllClickListener(seeAllClickListener: a_2<*>?): StoryGroupHeaderModelBuilder
        fun titleRes(titleRes: Int): StoryGroupHeaderModelBuilder
        fun onSeeAllClick(seeAllClickListener: (() -> Unit)?): StoryGroupHeaderEpoxyModel
        fun addTo(controller: EpoxyController)
    }

    // The generated StoryGroupHeaderEpoxyModel calls and overrides Epoxy's members under their minified names.
    // Epoxy calls the real members: those the model overrides under a minified name hand on to it
    // (A, B, c0, v0, W, o0); the minified members it calls hand on to the real ones.

    fun handlePreBind(holder: EpoxyViewHolder, objectToBind: Any?, position: Int) = B(objectToBind, position)

    fun handlePostBind(objectToBind: Any?, position: Int) = A(objectToBind, position)

    abstract fun A(holder: Any?, position: Int)

    abstract fun B(holder: Any?, position: Int)

    override fun getDefaultLayout(): Int = c0()

    abstract fun c0(): Int

    override fun createNewHolder(parent: ViewParent): GroupTitleHolder = v0(parent) as GroupTitleHolder

    abstract fun v0(parent: ViewParent): EpoxyHolder

    override fun addTo(controller: EpoxyController) = W(controller)

    open fun W(controller: EpoxyController) = super.addTo(controller)

    fun X(controller: EpoxyController) = addWithDebugValidation(controller)

    override fun onVisibilityStateChanged(visibilityState: Int, holder: GroupTitleHolder) =
        o0(visibilityState, holder as EpoxyHolder)

    open fun o0(visibilityState: Int, holder: EpoxyHolder) =
        super.onVisibilityStateChanged(visibilityState, holder as GroupTitleHolder)

    open fun o0(visibilityState: Int, holder: Any?) = o0(visibilityState, holder as EpoxyHolder)

    open fun n0(percentVisibleHeight: Float, percentVisibleWidth: Float, visibleHeight: Int, visibleWidth: Int,
                holder: EpoxyHolder) =
        onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder as GroupTitleHolder)

    open fun n0(percentVisibleHeight: Float, percentVisibleWidth: Float, visibleHeight: Int, visibleWidth: Int,
                holder: Any?) =
        n0(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder as EpoxyHolder)

    open fun f0(modelId: Long): EpoxyModel<*> = super.id(modelId)

    fun g0(key: CharSequence?): EpoxyModel<*> = super.id(key)

    fun k0() = onMutation()

    fun r0(descriptionOfChange: String, modelPosition: Int) =
        validateStateHasNotChangedSinceAdded(descriptionOfChange, modelPosition)

    class GroupTitleHolder : BaseViewHolder() {
        val titleView: TextView by bind(R.id.groupTitleView)
        val seeAllView: View by bind(R.id.seeAllView)
    }
}
