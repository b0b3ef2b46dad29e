// Stands in for the package name the sources give the restored chat message model (app.chatmessage.ChatMessageItem) when they import it.
package c5

typealias ChatMessageItem = app.chatmessage.ChatMessageItem
