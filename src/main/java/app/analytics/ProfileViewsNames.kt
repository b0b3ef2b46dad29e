package app.analytics

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * The name the user-profile sheet calls BottomSheetBehavior.setSkipCollapsed by: the sheet opens
 * fully and closes without stopping half-way.
 */
internal fun <V : View> BottomSheetBehavior<V>.A(skipCollapsed: Boolean) {
    this.skipCollapsed = skipCollapsed
}
