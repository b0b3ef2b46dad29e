// Stands in for the package name the sources give the connectivity provider interface (connectivity.ConnectivityProvider) when they import it.
package app.connectivity

typealias ConnectivityProvider = connectivity.ConnectivityProvider
