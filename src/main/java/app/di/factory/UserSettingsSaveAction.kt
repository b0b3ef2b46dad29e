/*
 * Copies a result's title and body into the register use case's settings repository.
 */
package app.di.factory

import model.InstantResult

class UserSettingsSaveAction(private val useCase: RegisterUserUseCase, private val settingsUpdate: InstantResult): () -> Unit {

    override fun invoke() {
        val settings = useCase.settingsRepository
        // Any result other than Success throws ClassCastException here, before anything is
        // written.
        val update = settingsUpdate as InstantResult.Success
        settings.setTitle(update.title)
        settings.setBody(update.body)
    }
}
