/*
 * Sends a feedback record for a story and episode to the stories repository. The device and app
 * fields are filled from the settings' application info.
 */
package app.di.factory

import app.concurrency.DispatchingExecutor
import app.concurrency.ScopeProvider
import app.content.Feedback
import repository.SettingsRepository
import repository.StoriesRepository
import billing.usecase.ParameterizedCompletableUseCase

class ShareStoryUseCase(
    threadExecutor: DispatchingExecutor,
    postExecutionThread: ScopeProvider,
    private val storiesRepository: StoriesRepository,
    private val settingsRepository: SettingsRepository
): ParameterizedCompletableUseCase<ShareStoryUseCase.ShareStoryParams> (
        threadExecutor, postExecutionThread
) {

    /**
     * Both go into Feedback as given.
     */
    class ShareStoryParams(val storyId: String, val episodeId: String)

    override fun buildObservable(params: ShareStoryParams): ei.a_2 {
        /**
         * The application info is read when the completable is built, not when it runs, so it
         * carries the values current at build time.
         */
        val appInfo = settingsRepository.getApplicationInfo()
        /**
         * The two ids from the params are the first and fifth of seven positional arguments.
         */
        return storiesRepository.sendFeedback(
            Feedback(
                params.storyId,
                appInfo.deviceId,
                appInfo.applicationVersion,
                appInfo.modelIdentifier,
                params.episodeId,
                appInfo.userId,
                appInfo.applicationId
            )
        )
    }
}
