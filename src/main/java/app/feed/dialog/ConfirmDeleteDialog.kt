package app.feed.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.veltelio.after11pm.R

/**
 * Asks before the picked stories are removed from the reading list. listener runs on the positive
 * button; it is not kept across recreation, so a recreated dialog only closes.
 */
class ConfirmDeleteDialog : DialogFragment() {
    @JvmField
    var listener: (() -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog.Builder(requireContext())
            .setTitle(getString(R.string.reading_list_delete_title))
            .setMessage(getString(R.string.reading_list_delete_message))
            .setPositiveButton(getString(R.string.reading_list_delete_positive)) { _, _ -> listener?.invoke() }
            .setNegativeButton(getString(R.string.reading_list_delete_negative)) { _, _ -> dismiss() }
            .create()
    }
}
