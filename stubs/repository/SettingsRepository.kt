// Stands in for the package name the sources give the settings repository interface (domain.SettingsRepository) when they import it.
package repository

typealias SettingsRepository = domain.SettingsRepository
