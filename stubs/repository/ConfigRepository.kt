// Stands in for the package name the sources give the config repository interface (domain.ConfigRepository) when
// they import it.
package repository

typealias ConfigRepository = domain.ConfigRepository
