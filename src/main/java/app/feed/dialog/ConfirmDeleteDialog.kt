package app.feed.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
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

    /** show(manager, tag) under the name the reading list calls it by. */
    fun h0(manager: FragmentManager, tag: String?) = show(manager, tag)

    /**
     * Closes the dialog under the name the delete function calls: with state loss allowed or not,
     * as DialogFragment's dismiss and dismissAllowingStateLoss do.
     */
    fun close(allowStateLoss: Boolean, fromOnDismiss: Boolean) {
        if (allowStateLoss) dismissAllowingStateLoss() else dismiss()
    }
}
