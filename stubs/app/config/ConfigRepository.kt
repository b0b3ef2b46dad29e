// Stands in for the package name the sources give the config repository interface (domain.ConfigRepository) when
// they import it.
package app.config

typealias ConfigRepository = domain.ConfigRepository
