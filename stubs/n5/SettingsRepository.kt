// Stands in for the package name the sources give the settings repository interface (domain.SettingsRepository) when they import it.
package n5

typealias SettingsRepository = domain.SettingsRepository
