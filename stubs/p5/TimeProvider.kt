// Stands in for the package name the sources give the time provider interface (app.time.TimeProvider) when they import it.
package p5

typealias TimeProvider = app.time.TimeProvider
