package com.veltelio.after11pm.presentation.content.chat

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.lifecycle.ViewModel
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.content.User
import app.density.DensityBucket
import app.di.factory.EpisodeReminderUseCase
import app.di.factory.EpisodeUseCase
import app.di.factory.GetEpisodeUseCase
import app.di.factory.IncrementLaunchCountUseCase
import app.di.factory.LoadEpisodeUseCase
import app.di.factory.NotificationUseCase
import app.di.factory.ProfileTooltipShownUseCase
import app.di.factory.UpdateUserUseCase
import app.episode.EpisodeViewModel.ViewState
import app.episode.chat.ChatRoomViewModel
import app.injection2.StoryNavigatorViewModel
import chat.ChatViewModel
import com.veltelio.after11pm.App
import com.veltelio.after11pm.R
import com.veltelio.after11pm.data.db.io
import com.veltelio.after11pm.presentation.content.chat.adapter.controller.ChatController
import com.veltelio.after11pm.presentation.content.chat.fragments.ChatFragment
import com.veltelio.after11pm.presentation.content.chat.fragments.ImageViewerFragment
import com.veltelio.after11pm.presentation.content.chat.fragments.PhoneCallFragment
import com.veltelio.after11pm.presentation.content.chat.fragments.PhoneCallScreenState
import com.veltelio.after11pm.presentation.content.chat.fragments.VideoFragment
import com.veltelio.after11pm.presentation.content.chat.view.ChoiceItemView
import com.veltelio.after11pm.presentation.content.replay.fragments.ReplayStoryFragment
import com.veltelio.after11pm.stub.StoryServer
import episode.model.ChatContent
import episode.model.DownloadState
import items.ChatItem
import javax.inject.Provider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import viewmodel.ViewModelFactory
import java.net.BindException
import java.time.Duration

/**
 * The chat screens hosted in a plain activity under a real nav host with the app's graph, their
 * view models built from the root component's parts as the activity component hands them, on the
 * story server stand-in's episode-1 (chat-1: text, image, audio, video, line, note, call, choice).
 * Destinations outside the chat group are blank fragments, so only where a screen goes is checked.
 */
@RunWith(RobolectricTestRunner::class)
class ChatScreensTest {

    private val server: StoryServer? = try { StoryServer.start(8080) } catch (e: BindException) { null }
    private val root = (RuntimeEnvironment.getApplication() as App).appComponent
    private val repository = root.getStoriesRepository()
    private val navigator = root.getEpisodeViewModel()
    private val de = root.getDispatchingExecutor()
    private val sp = root.getScopeProvider()

    @Before
    fun setUp() {
        io { repository.createUser(User(platform = 2, deviceId = "device-1")).blockingGet() }
        io { repository.getStoryImage("story-1", DensityBucket.XHDPI).blockingAwait() }
    }

    @After
    fun tearDown() {
        server?.stop()
    }

    private fun updateUser() =
        UpdateUserUseCase(de, sp, root.getItemsSource(), repository, root.getSettingsRepository(), root.getTimeProvider())

    /** The chat view model with the arguments the activity component's ChatViewModelFactory (case 0) hands it. */
    private fun chatViewModel() = ChatViewModel(
        LoadEpisodeUseCase(de, sp, repository, root.getResourceManager()), root.getImageScaleResolver(), updateUser(),
        navigator, root.getAnalytics(), IncrementLaunchCountUseCase(de, sp, root.getSettingsRepository()),
        GetEpisodeUseCase(de, sp, repository), root.getTimeProvider(),
        EpisodeReminderUseCase(de, sp, repository, root.getLocalNotificationsManager()),
        NotificationUseCase(de, sp, root.getLocalNotificationsManager()), root.getBillingFlow(),
        ProfileTooltipShownUseCase(de, sp, root.getSettingsRepository())
    )

    private val viewModelFactory = ViewModelFactory(
        mapOf<Class<out ViewModel>, Provider<ViewModel>>(
            ChatViewModel::class.java to Provider { chatViewModel() },
            StoryNavigatorViewModel::class.java to Provider { StoryNavigatorViewModel(updateUser(), navigator) },
            ChatRoomViewModel::class.java to Provider {
                ChatRoomViewModel(updateUser(), navigator, EpisodeUseCase(de, sp, repository), GetEpisodeUseCase(de, sp, repository))
            }
        )
    )

    private val fragmentFactory = object : FragmentFactory() {
        override fun instantiate(classLoader: ClassLoader, className: String): Fragment = when (className) {
            ChatFragment::class.java.name -> ChatFragment(viewModelFactory, ChatController())
            PhoneCallFragment::class.java.name -> PhoneCallFragment(viewModelFactory)
            ReplayStoryFragment::class.java.name -> ReplayStoryFragment(viewModelFactory)
            ImageViewerFragment::class.java.name -> ImageViewerFragment()
            VideoFragment::class.java.name -> VideoFragment()
            else -> Fragment()
        }
    }

    private lateinit var navController: NavController
    private lateinit var host: NavHostFragment

    /** Runs the main looper's due work, moving its clock on so delayed posts and animations run. */
    private fun idle(millis: Long = 50) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            idle()
            Thread.sleep(10)
        }
    }

    /** What the feed does before the chat opens: the episode is downloaded and handed to the navigator with its story. */
    private fun prepareEpisode(savedAt: String? = null) {
        var done = false
        LoadEpisodeUseCase(de, sp, repository, root.getResourceManager())
            .execute(LoadEpisodeUseCase.LoadEpisodeParams("episode-1", DensityBucket.XHDPI), { if (it is DownloadState.Completed) done = true }, { throw it })
        waitFor("the downloaded episode") { done }
        savedAt?.let { io { repository.updateEpisodeItemProgress("episode-1", "chat-1", it, 0.5f).blockingAwait() } }
        navigator.setEpisodeStory(io { repository.getStory("story-1").blockingGet() })
        navigator.setEpisodeData(io { repository.getEpisodeDetails("episode-1").blockingGet() })
    }

    private fun hostGraph() {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        activity.supportFragmentManager.fragmentFactory = fragmentFactory
        host = NavHostFragment()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, host)
            .setPrimaryNavigationFragment(host)
            .commitNow()
        navController = host.navController
        val graph = navController.navInflater.inflate(R.navigation.nav_graph)
        graph.setStartDestination(R.id.feedFragment)
        navController.graph = graph
    }

    /** Opens the feed (a blank stand-in), then follows the feed's action to the chat the navigator waits on. */
    private fun openChat(savedAt: String? = null): ChatFragment {
        prepareEpisode(savedAt)
        val open = navigator.getPendingAction() as ViewState.Action.OpenChat
        hostGraph()
        navController.navigate(
            R.id.action_feedFragment_to_chatFragment,
            bundleOf("episodeItemId" to open.chatId, "roomType" to open.roomType, "episodeId" to "episode-1")
        )
        idle()
        val chat = current() as ChatFragment
        // The chat is published once the episode is loaded; then a tap moves it on.
        waitFor("the chat") { chat.viewModel.currentMessage != null }
        return chat
    }

    private fun current(): Fragment = host.childFragmentManager.primaryNavigationFragment!!

    private fun ChatFragment.rows() = viewModel.chatItems.value!!.second.messages.map { it.id }

    /** A tap on the message list, as the list's gesture detector reports it. */
    private fun ChatFragment.tap() {
        chatBinding()!!.recyclerView.onSingleTapUp!!.invoke()
        idle(300)
    }

    /** The laid-out row of the chat item with this id. */
    private fun ChatFragment.row(id: String): View {
        val position = rows().indexOf(id)
        val list = chatBinding()!!.recyclerView
        waitFor("row $id") { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun storedCall() =
        (io { repository.getEpisodeDetails("episode-1").blockingGet() }.episodeItems["chat-1"] as ChatContent.Chat)
            .messages.getValue("c1-8")

    /** Lets the platform media player play the file at this path (the host has no media of its own). */
    private fun playable(path: String) =
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), ShadowMediaPlayer.MediaInfo(2000, 0))

    @Test
    fun chatOpensOnEpisodeOneAndEachTapShowsTheNextMessage() {
        val chat = openChat()
        val binding = chat.chatBinding()!!
        // The direct chat's title is the other person; its background is the chat's asset.
        assertEquals("Mia", binding.chatTitle.text.toString())
        waitFor("the background") { binding.chatBackgroundView.visibility == View.VISIBLE }
        assertTrue(chat.rows().isEmpty())
        assertTrue(chat.viewModel.currentMessage is ChatItem.NoContent)

        chat.tap()
        waitFor("the first message") { chat.rows() == listOf("c1-1") }
        chat.tap()
        waitFor("the second message") { chat.rows() == listOf("c1-1", "c1-2") }
        // Both rows are shown by the list (plus its trailing spacing).
        waitFor("the rows") { binding.recyclerView.adapter!!.itemCount == 3 }
        // The hint comes back five seconds after the last tap.
        assertFalse(binding.hintButton.visibility == View.VISIBLE)
        idle(5_100)
        assertEquals(View.VISIBLE, binding.hintButton.visibility)
    }

    @Test
    fun aChoiceLeadsToItsBranch() {
        val chat = openChat(savedAt = "c1-8")
        val binding = chat.chatBinding()!!
        assertEquals("c1-8", chat.rows().last())

        // The choice blocks the chat: its options slide in, and a tap does not move the chat on.
        chat.tap()
        waitFor("the choices") { binding.choicesPanel.visibility == View.VISIBLE }
        assertEquals(2, binding.choicesContainer.childCount)
        val walkHome = binding.choicesContainer.getChildAt(1) as ChoiceItemView
        assertEquals("Walk home", walkHome.binding.titleText.text.toString())
        assertEquals("Leave the station.", walkHome.binding.subtitleText.text.toString())
        chat.tap()
        assertEquals("c1-8", chat.rows().last())

        // The second option is the reader's reply, and the next message is its branch's.
        walkHome.performClick()
        idle(500)
        waitFor("the reply") { chat.rows().last() == "c1-9" }
        chat.tap()
        waitFor("the branch") { chat.rows().takeLast(2) == listOf("c1-9", "c1-11") }
        assertEquals(null, chat.viewModel.pendingChoice)
    }

    @Test
    fun imageVideoAndAudioMessagesOpenOrPlay() {
        val chat = openChat(savedAt = "c1-5")
        assertEquals(listOf("c1-1", "c1-2", "c1-3", "c1-4", "c1-5"), chat.rows())

        // The image opens in the image viewer, with the downloaded image.
        chat.row("c1-3").findViewById<ImageView>(R.id.imageView).performClick()
        idle()
        assertEquals(R.id.imageViewerFragment, navController.currentDestination!!.id)
        val image = chat.viewModel.chatItems.value!!.second.messages.first { it.id == "c1-3" } as ChatItem.IncomingImageMessage
        assertEquals(image.imageAsset.localPath, current().requireArguments().getString("imageUrl"))
        navController.popBackStack()
        idle()

        // The video opens in the video screen.
        val back = current() as ChatFragment
        waitFor("the chat again") { back.viewModel.currentMessage != null }
        back.row("c1-5").findViewById<ImageView>(R.id.imageView).performClick()
        idle()
        assertEquals(R.id.videoFragment, navController.currentDestination!!.id)
        val clip = back.viewModel.chatItems.value!!.second.messages.first { it.id == "c1-5" } as ChatItem.IncomingVideoMessage
        assertEquals(clip.videoAsset.localPath, current().requireArguments().getString("videoUrl"))
        navController.popBackStack()
        idle()

        // The audio message plays, and a second tap pauses it.
        val again = current() as ChatFragment
        waitFor("the chat again") { again.viewModel.currentMessage != null }
        val audio = again.viewModel.chatItems.value!!.second.messages.first { it.id == "c1-4" } as ChatItem.IncomingAudioMessage
        playable(audio.asset.localPath)
        again.row("c1-4").findViewById<View>(R.id.playButton).performClick()
        idle(100)
        val player = again.viewModel.episodeListHelper
        assertEquals(audio.asset, player.currentTrack)
        assertTrue(player.mediaPlayer!!.isPlaying)
        again.row("c1-4").findViewById<View>(R.id.playButton).performClick()
        idle(100)
        assertFalse(player.mediaPlayer!!.isPlaying)
    }

    @Test
    fun anIncomingCallIsDeclinedOrAcceptedAndStored() {
        val ringtone = { (storedCall().subItem!!.extra!!.ringtoneAsset!!.localPath) }

        // Declined: the call screen rings, decline goes back to the chat, which shows the call as declined.
        var chat = openChat(savedAt = "c1-7")
        playable(ringtone())
        chat.tap()
        waitFor("the call screen") { navController.currentDestination!!.id == R.id.phoneCallFragment }
        var call = current() as PhoneCallFragment
        waitFor("the call screen's view") { call.callBinding() != null }
        assertEquals("Mia", call.callBinding()!!.callerNameView.text.toString())
        assertEquals("Incoming call", call.callBinding()!!.callerInfoView.text.toString())
        call.callBinding()!!.declineButton.performClick()
        idle()
        assertEquals(R.id.chatFragment, navController.currentDestination!!.id)
        chat = current() as ChatFragment
        waitFor("the declined call") {
            (chat.viewModel.chatItems.value?.second?.messages?.lastOrNull() as? ChatItem.PhoneCallMessage)?.accepted == false
        }
        waitFor("the stored refusal") { !storedCall().callAccepted && storedCall().id == "c1-8" }

        // Accepted: the call is taken, then hung up; the chat shows it as accepted and it is stored so.
        chat = openChat(savedAt = "c1-7")
        chat.tap()
        waitFor("the call screen") { navController.currentDestination!!.id == R.id.phoneCallFragment }
        call = current() as PhoneCallFragment
        waitFor("the call screen's view") { call.callBinding() != null }
        call.callBinding()!!.callButton.performClick()
        // MotionLayout moves its transition on, and reports its end to the listener, while it
        // draws; the host draws nothing by itself, so the test draws the screen frame by frame.
        val motion = call.callBinding()!!.root
        val canvas = Canvas(Bitmap.createBitmap(motion.width, motion.height, Bitmap.Config.ARGB_8888))
        repeat(60) {
            motion.draw(canvas)
            Thread.sleep(16) // MotionLayout times its transition by the system's clock
            idle(16)
        }
        assertEquals(R.id.end, motion.currentState)
        // The head video plays to its end, which hangs the call up.
        waitFor("the call's end") { call.callState() == PhoneCallScreenState.ActiveCallDeclined.status }
        idle()
        assertEquals(R.id.chatFragment, navController.currentDestination!!.id)
        waitFor("the stored acceptance") { storedCall().callAccepted }
    }

    @Test
    fun videoAndImageViewerScreens() {
        prepareEpisode()
        hostGraph()
        val chat = io { repository.getEpisodeDetails("episode-1").blockingGet() }.episodeItems["chat-1"] as ChatContent.Chat

        navController.navigate(R.id.videoFragment, bundleOf("videoUrl" to chat.messages.getValue("c1-5").asset.localPath))
        idle()
        val video = current() as VideoFragment
        val controls = video.requireView().findViewById<View>(R.id.controlsContainer)
        assertEquals(View.GONE, controls.visibility)
        // A tap on the picture shows the controls; they hide again after three seconds.
        video.requireView().findViewById<View>(R.id.touchZone).performClick()
        idle(300)
        assertEquals(View.VISIBLE, controls.visibility)
        idle(3_500)
        assertEquals(View.GONE, controls.visibility)
        video.requireView().findViewById<View>(R.id.closeButton).performClick()
        idle()
        assertEquals(R.id.feedFragment, navController.currentDestination!!.id)

        navController.navigate(R.id.imageViewerFragment, bundleOf("imageUrl" to chat.messages.getValue("c1-3").asset.localPath))
        idle()
        val viewer = current() as ImageViewerFragment
        assertEquals(R.id.imageViewerFragment, navController.currentDestination!!.id)
        viewer.requireView().findViewById<View>(R.id.closeButtonView).performClick()
        idle()
        assertEquals(R.id.feedFragment, navController.currentDestination!!.id)
    }

    /** The activity the screens sit in, with the app's theme. */
    class HostActivity : AppCompatActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(R.style.AppTheme)
            super.onCreate(savedInstanceState)
        }
    }
}
