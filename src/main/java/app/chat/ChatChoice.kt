/*
 * Immutable value for one chat choice: its order, title and body.
 */
package app.chat

data class ChatChoice(val order: Int, val title: String, val body: String)
