package contactus

import android.os.Looper
import app.content.User
import app.di.factory.ShareStoryUseCase
import app.di.factory.UpdateUserUseCase
import com.veltelio.after11pm.App
import com.veltelio.after11pm.data.db.io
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

/** The contact-us form: its validation, the send through the root's parts, and a failed send. */
@RunWith(RobolectricTestRunner::class)
class ContactUsViewModelTest {

    private var server: StoryServer? = try { StoryServer.start(8080) } catch (e: BindException) { null }
    private val root = (RuntimeEnvironment.getApplication() as App).appComponent
    private val repository = root.getStoriesRepository()

    private val viewModel = ContactUsViewModel(
        UpdateUserUseCase(root.getDispatchingExecutor(), root.getScopeProvider(), root.getItemsSource(), repository,
            root.getSettingsRepository(), root.getTimeProvider()),
        ShareStoryUseCase(root.getDispatchingExecutor(), root.getScopeProvider(), repository, root.getSettingsRepository())
    )

    @After
    fun tearDown() {
        server?.stop()
    }

    private fun until(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun aBadEmailIsRefusedAndTheCommentIsRequired() {
        viewModel.onChanged("reader@", "Love it")
        assertFalse(viewModel.emailValid.value!!)
        assertFalse(viewModel.sendEnabled.value!!)

        viewModel.onChanged("", "   ")
        assertTrue(viewModel.emailValid.value!!)
        assertFalse(viewModel.sendEnabled.value!!)

        // The e-mail is optional.
        viewModel.onChanged("", "Love it")
        assertTrue(viewModel.sendEnabled.value!!)
    }

    @Test
    fun aGoodFormIsSentAsFeedbackAndAFailureIsReported() {
        io { repository.createUser(User(platform = 2, deviceId = "device-1")).blockingGet() }
        viewModel.onChanged("reader@example.com", "Love it")
        viewModel.onSendClicked()
        until { viewModel.messageSent.pending.get() }
        val sent = server!!.feedback().single()
        assertEquals("reader@example.com" to "Love it", sent["email"] to sent["message"])

        server?.stop()
        server = null
        viewModel.onSendClicked()
        until { viewModel.sendError.value != null }
    }
}
