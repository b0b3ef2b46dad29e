// Stands in for the package and name the sources give the dispatching executor (app.concurrency.DispatchingExecutor)
// when they import it.
package executor

typealias AppExecutor = app.concurrency.DispatchingExecutor
