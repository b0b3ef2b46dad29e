package app.presentation.epoxy

import androidx.recyclerview.widget.RecyclerView
import com.veltelio.after11pm.presentation.base.adapter.ChatEpoxyRecyclerView

class ScrollInterceptor(
    val chatRecyclerView: ChatEpoxyRecyclerView
) : RecyclerView.OnScrollListener() {

    /**
     * Starts at 0, which is SCROLL_STATE_IDLE.
     */
    var lastScrollState = 0

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // Intercept all touches when the list starts settling straight from idle
        val interceptAll = newState == RecyclerView.SCROLL_STATE_SETTLING && lastScrollState == RecyclerView.SCROLL_STATE_IDLE
        // Any other transition, such as dragging to settling, turns interception off.
        chatRecyclerView.setInterceptAll(interceptAll)
        // Kept so the next call knows the previous state.
        lastScrollState = newState
    }

}

/**
 * The list's interceptAll flag, set under its setter's name.
 */
private fun ChatEpoxyRecyclerView.setInterceptAll(interceptAll: Boolean) {
    this.interceptAll = interceptAll
}
