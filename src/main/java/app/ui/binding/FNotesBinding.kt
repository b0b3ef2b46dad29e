package app.ui.binding

/**
 * The notes screen's binding (f_notes) under the name the notes fragment gives it: SettingsBinding's
 * first constructor takes the same views in the same order, and the notes observers read them
 * through SettingsBinding's fields.
 */
typealias FNotesBinding = SettingsBinding
