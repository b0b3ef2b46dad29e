package overlay

import android.view.View
import com.veltelio.after11pm.presentation.tooltip.TooltipLayout

/**
 * Closes a tooltip overlay: the layout is hidden, and a tap on it no longer reaches anything.
 */
object DismissHelper {
    @JvmStatic
    fun dismiss(tooltipLayout: TooltipLayout) {
        tooltipLayout.visibility = View.GONE
    }
}
