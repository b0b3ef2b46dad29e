package settings

/** The settings presenter under the package name the episodes panel imports it by. */
typealias SettingsPresenter = com.veltelio.after11pm.presentation.settings.presenter.SettingsPresenter
