package startup

import android.os.Handler
import android.os.Looper

import androidx.lifecycle.q_2

import app.config.error.RemoteConfigErrorMapper
import app.di.factory.RegisterUserUseCase
import app.di.factory.UpdateUserUseCase
import app.ui.SingleLiveEvent
import app.viewmodel.UpdateUserViewModel

import java.util.concurrent.TimeUnit

internal class StartupViewModel(
    private val initializationUseCase: RegisterUserUseCase,
    private val remoteConfigErrorMapper: RemoteConfigErrorMapper,
    updateUserUseCase: UpdateUserUseCase
) : UpdateUserViewModel(updateUserUseCase) {

    /**
     * Bound to the main looper, so a delayed start event runs on the UI thread.
     */
    internal val handler = Handler(Looper.getMainLooper())

    internal val isReady: q_2<Boolean> = q_2()

    internal val startEvent = SingleLiveEvent<Any>()

    /**
     * The registration use case and the data it registers with, under the names the splash screen
     * reads them by.
     */
    internal val registerUserUseCase: RegisterUserUseCase get() = initializationUseCase
    internal val registrationData: RemoteConfigErrorMapper get() = remoteConfigErrorMapper

    // Fires the start event once MAX_WAIT_MILLIS have passed since startTime, delaying it if needed.
    internal fun finishAfterMinimumDelay(startTime: Long) {
        val endTime: Long = System.currentTimeMillis()
        if (endTime - startTime >= MAX_WAIT_MILLIS) {
            startEvent.j(null)
        } else {
            // Example: with startTime 0 and endTime 1000, the event is posted after 2000 ms, at
            // the 3 s mark.
            handler.postDelayed({ startEvent.j(null) }, MAX_WAIT_MILLIS - (endTime - startTime))
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Drops any pending start event so it cannot fire after the ViewModel is cleared.
        handler.removeCallbacksAndMessages(null)
    }
    companion object {
        private const val RETRY_COUNT = 0
        private val MIN_SPLASH_MILLIS = TimeUnit.SECONDS.toMillis(1L)
        private val MAX_WAIT_MILLIS = TimeUnit.SECONDS.toMillis(3L)

        /**
         * How long the splash waits before it shows its loading animation and legal text.
         */
        internal val TIMEOUT_MS = MIN_SPLASH_MILLIS
    }
}
