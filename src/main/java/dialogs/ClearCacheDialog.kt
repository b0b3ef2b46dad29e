package dialogs

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.veltelio.after11pm.R

/**
 * Asks before the cache is cleared. clearCacheAction runs on the positive button; it is not kept
 * across recreation, so a recreated dialog only closes.
 */
class ClearCacheDialog : DialogFragment() {
    var clearCacheAction: (() -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog.Builder(requireContext())
            .setTitle(getString(R.string.settings_clear_cache_dialog_title))
            .setMessage(getString(R.string.settings_clear_cache_dialog_message))
            .setPositiveButton(getString(R.string.settings_clear_cache_dialog_button_positive)) { _, _ -> clearCacheAction?.invoke() }
            .setNegativeButton(getString(R.string.settings_clear_cache_dialog_button_negative)) { _, _ -> dismiss() }
            .create()
    }
}
