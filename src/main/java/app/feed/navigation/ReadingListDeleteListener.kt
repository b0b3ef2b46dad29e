package app.feed.navigation

import app.feed.dialog.ConfirmDeleteDialog
import com.veltelio.after11pm.presentation.feed.fragments.ReadingListFragment

/**
 * The confirm-delete dialog's listener under the name the edit button's listener creates it by:
 * removes the picked stories and closes the dialog (ReadingListSubmitFunction).
 */
class ReadingListDeleteListener(
    fragment: ReadingListFragment,
    dialog: ConfirmDeleteDialog
) : () -> Unit by ReadingListSubmitFunction(fragment, dialog)
