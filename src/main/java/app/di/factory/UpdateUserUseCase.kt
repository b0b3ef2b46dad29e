/*
 * Sends the stored user's advertising id to the stories repository, unless the last update was
 * less than ten minutes ago. The interval is measured from the last update time kept in the
 * settings. Inside the interval the call is skipped; otherwise each tracking item triggers an
 * update for the current user id.
 */
package app.di.factory

import app.concurrency.DispatchingExecutor
import app.concurrency.ScopeProvider
import java.util.concurrent.TimeUnit
import repository.SettingsRepository
import repository.StoriesRepository
import time.TimeProvider
import app.content.TrackingInfo
import app.content.User
import com.veltelio.after11pm.domain.error.UserNotFoundException
import app.provider2.ItemsSource
import io.reactivex.rxjava3.core.Completable
import billing.usecase.CompletableUseCase

class UpdateUserUseCase(
        threadExecutor: DispatchingExecutor,
        postExecutionThread: ScopeProvider,
        private val trackManager: ItemsSource,
        private val storiesRepository: StoriesRepository,
        private val settingsRepository: SettingsRepository,
        private val timeProvider: TimeProvider
): CompletableUseCase(
        threadExecutor, postExecutionThread
) {

    companion object {

        /**
         * Ten minutes, which is 600000 ms; a gap exactly equal to it already allows an update.
         */
        private val USER_UPDATE_INTERVAL_MS = TimeUnit.MINUTES.toMillis(10)

        const val ZERO = 0
    }

    override fun buildCompletable(): ei.a_2 {

        // For example, a current time of 1000000 ms and a last update at 700000 ms give 300000,
        // which is below 600000, so the update is skipped.
        val passedTime = timeProvider.now().time - settingsRepository.getLastUpdateTime()

        if(passedTime < USER_UPDATE_INTERVAL_MS){
            fl.a_2.a.a("Skip user update due to time interval")

            return ni.d_2.a

        } else {
            // The user id is read for each tracking item as that item arrives, not when the
            // completable is built.
            return trackManager.items().flatMapCompletable { trackingInfo: TrackingInfo ->
                val userId = settingsRepository.getUserId()
                if (userId.isBlank()) {
                    // With no registered user an error is returned and the time stays unmarked.
                    return@flatMapCompletable Completable.error(UserNotFoundException())
                }
                // The update time is marked before the request is issued, not after it completes.
                settingsRepository.setUserUpdateTime()
                storiesRepository.updateUser(userId, User(idfa = trackingInfo.adId))
            }
        }
    }
}
