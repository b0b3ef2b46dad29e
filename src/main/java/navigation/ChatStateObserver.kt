package navigation

/**
 * The name the chat screen gives its second kind-switch observer (0 background asset, 1 unsupported
 * item, 2 choices, 3 replay, otherwise a user's profile).
 */
typealias ChatStateObserver = app.chat.directions.ChatEventObserver2
