package app.feed.dialog

/**
 * The name the reading list's delete function gives the confirm-delete dialog it closes.
 */
typealias ReadingListEditDialog = ConfirmDeleteDialog
