package settings

/**
 * The settings repository under the package name the developers menu imports it by.
 */
typealias SettingsRepository = domain.SettingsRepository
