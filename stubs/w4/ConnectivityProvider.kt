// Stands in for the package name the sources give the connectivity provider interface (connectivity.ConnectivityProvider) when they import it.
package w4

typealias ConnectivityProvider = connectivity.ConnectivityProvider
