/*
 * Asks the user to confirm starting over in a dialog the builder marks non-cancellable: the
 * positive button runs clearAction and the negative one only dismisses.
 */
package app.startover

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.veltelio.after11pm.R

class StartOverDialogFragment : DialogFragment() {
    /**
     * Exposed as a plain field to Java; if it is still null when the positive button is pressed,
     * nothing happens.
     */
    @JvmField
    var clearAction: (() -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog.Builder(requireContext())
            .setCancelable(false)
            .setTitle(getString(R.string.start_over_dialog_clear_title))
            .setMessage(getString(R.string.start_over_dialog_clear_message))
            .setPositiveButton(getString(R.string.start_over_dialog_clear_button_positive)) { _, _ -> clearAction?.invoke() }
            .setNegativeButton(getString(R.string.start_over_dialog_clear_button_negative)) { _, _ -> dismiss() }
            .create()
    }

    companion object {
        const val DEFAULT_CODE = 0
    }
}
