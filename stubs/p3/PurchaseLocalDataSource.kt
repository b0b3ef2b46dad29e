// Stands in for the package and name the sources give the purchase repository (app.billing.PurchaseRepository), the
// billing repository's local data source.
package p3

typealias PurchaseLocalDataSource = app.billing.PurchaseRepository
