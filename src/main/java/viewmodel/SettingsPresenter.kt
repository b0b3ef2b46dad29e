package viewmodel

/**
 * The settings screen's view model under the package name the settings fragment imports it by.
 */
typealias SettingsPresenter = com.veltelio.after11pm.presentation.settings.presenter.SettingsPresenter
