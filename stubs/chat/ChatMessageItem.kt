// Stands in for the package name the sources give the restored chat message model (app.chatmessage.ChatMessageItem) when they import it.
package chat

typealias ChatMessageItem = app.chatmessage.ChatMessageItem
