// Stands in for the package name the sources give the chat item model (items.ChatItem) when they import it.
package c5

typealias ChatItem = items.ChatItem
