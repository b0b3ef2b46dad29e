// Stands in for the package name the sources give the time provider interface (app.time.TimeProvider) when they import it.
package clock

typealias TimeProvider = app.time.TimeProvider
