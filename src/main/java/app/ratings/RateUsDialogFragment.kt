/*
 * Builds a rate-us alert dialog that cannot be cancelled, with an inflated title view, a message
 * and two buttons whose clicks forward to lambdas the caller assigns; a show listener receives the
 * built dialog.
 */
package app.ratings

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.DialogFragment
import com.veltelio.after11pm.R

class RateUsDialogFragment : DialogFragment() {

    /**
     * Assign before the user taps; if still null, the positive click does nothing.
     */
    var positiveCallback: (() -> Unit)? = null
    var negativeCallback: (() -> Unit)? = null

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Stops the back key and outside taps from dismissing, so only the two buttons close it.
        isCancelable = false
        dialog?.setCancelable(false)

        // Inflated without a parent, so it is only attached when the builder places it.
        val titleView = LayoutInflater.from(requireContext()).inflate(
            R.layout.v_rate_us_dialog_title, null, false)

        val dialog = AlertDialog.Builder(requireContext(), R.style.RateUsDialog)
            .setCancelable(false)
            .setCustomTitle(titleView)
            .setTitle(getString(R.string.rate_us_dialog_title))
            .setMessage(getString(R.string.rate_us_dialog_message))
            .setPositiveButton(getString(R.string.rate_us_dialog_button_positive)) { _, _ -> positiveCallback?.invoke() }
            .setNegativeButton(getString(R.string.rate_us_dialog_button_negative)) { _, _ -> negativeCallback?.invoke() }
            .create()

        // Runs once the dialog is displayed, getting this same dialog instance.
        dialog.setOnShowListener(DialogShowListener(dialog))

        return dialog
    }

}
