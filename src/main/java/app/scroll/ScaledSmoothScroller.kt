package app.scroll

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller
import kotlin.math.abs
import kotlin.math.ceil

class ScaledSmoothScroller(val context: Context) : LinearSmoothScroller(context) {

    override fun calculateTimeForScrolling(dx: Int): Int {
        val distance = dx
        val css =
            if (distance < 1000) 200f else 50f // Determines how fast or slow you want your long scroll duration to be
        // css is milliseconds per inch. At 400 dpi, 500 px takes 200/400*500 = 250 ms, and 2000 px
        // takes 50/400*2000 = 250 ms.
        return ceil(css / context.resources.displayMetrics.densityDpi * abs(distance)).toInt()
    }

}
