package app.chat.directions

/**
 * The name the chat's choices observer gives the choice click handler (ChoicePanelClickListener).
 */
typealias ChoiceClickListener = ChoicePanelClickListener
