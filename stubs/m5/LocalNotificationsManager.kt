// Stands in for the package name the sources give the local notifications manager (app.domain.notifications.LocalNotificationsManager) when they import it.
package m5

typealias LocalNotificationsManager = app.domain.notifications.LocalNotificationsManager
