/*
 * Turns an inflated f_read_more view tree into typed fields. inflate always inflates without
 * attaching and then adds the root to the parent itself, so the parent only supplies layout
 * parameters unless attachToParent is set; both paths end in bind, which resolves all seven child
 * views by id before building the binding.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.airbnb.epoxy.EpoxyRecyclerView
import com.veltelio.after11pm.R

/**
 * The read-more screen's views (f_read_more). bind looks each one up in turn and reports the first
 * one missing.
 */
class FReadMoreBinding(
    val root: ConstraintLayout,
    @JvmField val backButton: ImageView,
    @JvmField val closeButton: ImageView,
    @JvmField val coverImageView: ImageView,
    @JvmField val endOfEpisodeView: TextView,
    @JvmField val recyclerView: EpoxyRecyclerView,
    @JvmField val titleView: TextView,
    @JvmField val titleViewCompleted: TextView
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FReadMoreBinding {
            val root = inflater.inflate(R.layout.f_read_more, parent, false)
            // With attachToParent set and no parent, the non-null assertion throws a
            // NullPointerException.
            if (attachToParent) {
                parent!!.addView(root)
            }
            return bind(root)
        }

        @JvmStatic
        fun bind(rootView: View): FReadMoreBinding {
            // The ids' order is the order the constructor casts views[0] to views[6] in;
            // reordering one without the other makes a cast fail or swaps two fields.
            val ids = intArrayOf(
                R.id.backButton, R.id.closeButton, R.id.coverImageView, R.id.endOfEpisodeView,
                R.id.recyclerView, R.id.titleView, R.id.titleViewCompleted
            )
            val views = ids.map { id ->
                ViewBindings.findChildViewById<View>(rootView, id)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + rootView.resources.getResourceName(id)
                    )
            }
            // rootView must be a ConstraintLayout, or this cast throws.
            return FReadMoreBinding(
                rootView as ConstraintLayout,
                views[0] as ImageView,
                views[1] as ImageView,
                views[2] as ImageView,
                views[3] as TextView,
                views[4] as EpoxyRecyclerView,
                views[5] as TextView,
                views[6] as TextView
            )
        }
    }
}
