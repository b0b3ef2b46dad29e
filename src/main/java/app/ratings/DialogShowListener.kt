package app.ratings

import android.app.AlertDialog
import android.content.DialogInterface
import androidx.core.content.ContextCompat
import com.veltelio.after11pm.R

/**
 * Colours the rate-us dialog's buttons once it is shown (the buttons exist only from then on).
 */
class DialogShowListener(private val dialog: AlertDialog) : DialogInterface.OnShowListener {
    override fun onShow(d: DialogInterface) {
        val color = ContextCompat.getColor(dialog.context, R.color.colorSettingsAccent)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE)?.setTextColor(color)
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE)?.setTextColor(color)
    }
}
