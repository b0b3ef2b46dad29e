package startup

import android.os.Looper
import app.config.error.RemoteConfigErrorMapper
import app.di.factory.RegisterUserUseCase
import app.di.factory.UpdateUserUseCase
import com.veltelio.after11pm.App
import com.veltelio.after11pm.stub.StoryServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.BindException
import java.time.Duration

/** The splash's start: registration through the root's parts, then the start event no earlier than the minimum wait. */
@RunWith(RobolectricTestRunner::class)
class StartupViewModelTest {

    private var server: StoryServer? = try { StoryServer.start(8080) } catch (e: BindException) { null }
    private val root = (RuntimeEnvironment.getApplication() as App).appComponent

    @After
    fun tearDown() {
        server?.stop()
    }

    /** Registers as SplashFragment.onViewCreated does and returns the view model. */
    private fun start(): StartupViewModel {
        // Runs the main looper (without moving its clock) until the registration's result action has run.
        val register = RegisterUserUseCase(root.getDispatchingExecutor(), root.getScopeProvider(), root.getItemsSource(),
            root.getAudioPlayer(), root.getStoriesRepository(), root.getSettingsRepository(), root.getConfigRepository(),
            root.getDataProvider(), root.getAnalytics())
        val update = UpdateUserUseCase(root.getDispatchingExecutor(), root.getScopeProvider(), root.getItemsSource(),
            root.getStoriesRepository(), root.getSettingsRepository(), root.getTimeProvider())
        val viewModel = StartupViewModel(register, RemoteConfigErrorMapper(), update)
        val startTime = System.currentTimeMillis()
        val registration = register.execute(RegisterUserUseCase.RegisterUserParams(RemoteConfigErrorMapper()),
            InitSuccessAction(viewModel, startTime), InitFailureAction(viewModel, startTime))
        viewModel.disposables.add(registration)
        val end = System.currentTimeMillis() + 20_000
        while (!registration.isDisposed) {
            check(System.currentTimeMillis() < end) { "registration did not finish" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return viewModel
    }

    @Test
    fun aRegisteredUserStartsTheAppAfterTheMinimumWait() {
        val viewModel = start()
        val userId = root.getSettingsRepository().getUserId()
        assertTrue(userId.isNotBlank())
        assertEquals(server!!.user(userId)["device_id"], root.getSettingsRepository().getDeviceId())
        assertFalse(viewModel.startEvent.pending.get())

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertTrue(viewModel.startEvent.pending.get())
    }

    @Test
    fun withTheServerDownTheAppStillStartsUnregistered() {
        server?.stop()
        server = null
        val viewModel = start()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertTrue(viewModel.startEvent.pending.get())
        assertTrue(root.getSettingsRepository().getUserId().isBlank())
    }
}
