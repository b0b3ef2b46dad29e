package extensions

import android.view.View
import android.widget.Toast
import androidx.annotation.StringRes

object ViewUtils {

    fun show(view: View) {
        view.visibility = View.VISIBLE
    }
}

/**
 * Shows the message as a short toast in the view's context.
 */
fun View.showMessage(@StringRes message: Int) {
    Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
}
