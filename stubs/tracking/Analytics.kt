// Stands in for the package name the sources give the analytics interface (app.tracking.Analytics) when they import it.
package tracking

typealias Analytics = app.tracking.Analytics
