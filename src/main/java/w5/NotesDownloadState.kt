package w5

/**
 * The name the notes screen gives the download-state button's state, app.notes.NotesDownloadState.
 */
typealias NotesDownloadState = app.notes.NotesDownloadState
