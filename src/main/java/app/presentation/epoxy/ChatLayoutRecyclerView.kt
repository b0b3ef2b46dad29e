/*
 * A list laid out horizontally and not reversed. Each time it is attached to a window, it calls
 * setupOnAttach with itself and 1.
 */
package app.presentation.epoxy

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.extensions.setupOnAttach
import com.airbnb.epoxy.EpoxyRecyclerView

class ChatLayoutRecyclerView(context: Context) : EpoxyRecyclerView(context) {

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        setupOnAttach(this, 1)
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    }
}
