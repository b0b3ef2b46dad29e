package app.view

import android.widget.TextView

/**
 * Sets compound drawables by resource id, relative to the layout direction; 0 leaves a side empty.
 */
fun TextView.setCompoundDrawablesRes(start: Int = 0, top: Int = 0, end: Int = 0, bottom: Int = 0) {
    setCompoundDrawablesRelativeWithIntrinsicBounds(start, top, end, bottom)
}
