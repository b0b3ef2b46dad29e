package com.veltelio.after11pm.jobs

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.media.MediaMetadataRetriever
import android.media.MediaPlayer
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.veltelio.after11pm.App
import com.veltelio.after11pm.R
import com.veltelio.after11pm.data.db.io
import com.veltelio.after11pm.presentation.content.chat.fragments.ChatFragment
import com.veltelio.after11pm.presentation.content.chat.fragments.ImageViewerFragment
import com.veltelio.after11pm.presentation.content.chat.fragments.PhoneCallFragment
import com.veltelio.after11pm.presentation.content.chat.fragments.VideoFragment
import com.veltelio.after11pm.presentation.content.notes.fragments.NotesFragment
import com.veltelio.after11pm.start.AppDriver
import com.veltelio.after11pm.stub.StoryServer
import episode.model.ChatContent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.io.File
import java.security.MessageDigest

/**
 * The chat group's jobs from the launcher: the feed, the story "Last Train Home", its details, Read,
 * and episode 1's chat (text, image, audio, video, line, note, an audio call, a choice of two, a
 * second chat, then the next episode), on the story server stand-in's catalogue.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ChatJobsTest {

    private var server = StoryServer.start(8080)
    private val repository = (RuntimeEnvironment.getApplication() as App).appComponent.getStoriesRepository()

    init {
        registerCatalogueMedia()
    }

    @After
    fun tearDown() {
        server.stop()
    }

    private fun storedEpisode(id: String = "episode-1") = io { repository.getEpisodeDetails(id).blockingGet() }

    private fun storedCall() = (storedEpisode().episodeItems["chat-1"] as ChatContent.Chat).messages.getValue("c1-8")

    @Test
    fun chatEpisodeStepsOnByTapsShowsItsMessagesKeepsItsPlaceAndOpensTheNextEpisode() {
        val app = AppDriver()
        var chat = app.openChat()
        val binding = { (app.currentFragment as ChatFragment).chatBinding()!! }
        assertEquals(listOf("Mia", "Tap to continue"), app.shownTexts())

        // Each tap shows the next message, and hides the hint until five seconds after the last tap.
        app.tapChat()
        app.runUntil(what = "the first message") { "Are you still at the station?" in app.shownTexts() }
        app.tapChat()
        app.runUntil(what = "the reply") { "Yes. The board went dark." in app.shownTexts() }
        assertFalse("Tap to continue" in app.shownTexts())
        app.runFor(5_200)
        assertTrue("Tap to continue" in app.shownTexts())

        // The image, the audio message (its play button plays it, a second tap pauses it), the
        // video with its thumbnail, the line and the note.
        app.tapChat()
        app.runUntil(what = "the image") { chat.row("c1-3")?.findViewById<ImageView>(R.id.imageView)?.drawable != null }
        app.tapChat()
        app.runUntil(what = "the audio message") { chat.row("c1-4") != null }
        assertTrue("00:02" in app.shownTexts())
        val play = chat.row("c1-4")!!.findViewById<View>(R.id.playButton)
        play.performClick()
        app.runUntil(what = "the audio to play") { chat.viewModel.episodeListHelper.mediaPlayer?.isPlaying == true }
        play.performClick()
        app.runUntil(what = "the audio to pause") { chat.viewModel.episodeListHelper.mediaPlayer?.isPlaying == false }
        app.tapChat()
        app.runUntil(what = "the video's thumbnail") { chat.row("c1-5")?.findViewById<ImageView>(R.id.imageView)?.drawable != null }
        app.tapChatUntil("the note") { "Platform 4, under the clock." in app.shownTexts() }
        assertTrue("23:47" in app.shownTexts())
        app.screenshot("screen-chat")

        // Leaving keeps the place: the episode is stored at the note, and Continue on the story's
        // details opens the chat again on the messages read so far.
        binding().closeButton.performClick()
        app.runUntil(what = "story details") { app.currentDestination == R.id.storyDetailsFragment }
        assertEquals("c1-7", storedEpisode().currentEpisodeContentItemId)
        app.runUntil(what = "continue") { "Continue" in app.shownTexts() }
        app.tapText("Continue")
        app.runUntil(what = "the chat again") { app.currentFragment is ChatFragment && app.currentFragment !== chat }
        chat = app.currentFragment as ChatFragment
        app.runUntil(what = "the chat's messages") { chat.viewModel.currentMessage != null }
        assertEquals(listOf("c1-1", "c1-2", "c1-3", "c1-4", "c1-5", "c1-6", "c1-7"), chat.rowIds())
        assertTrue("Platform 4, under the clock." in app.shownTexts())

        // The call rings; declined, it stays in the chat as missed.
        app.tapChatUntil("the call") { app.currentDestination == R.id.phoneCallFragment }
        app.runUntil(what = "the call's buttons") { (app.currentFragment as? PhoneCallFragment)?.callBinding() != null }
        (app.currentFragment as PhoneCallFragment).callBinding()!!.declineButton.performClick()
        app.runUntil(what = "the missed call") { app.currentFragment is ChatFragment && "Missed audio call" in app.shownTexts() }

        // The choice: both options show, and a tap on the chat does not pass it.
        app.tapChat()
        app.runUntil(what = "the choices") { binding().choicesPanel.visibility == View.VISIBLE }
        val options = app.shownTexts()
        assertTrue(options.toString(), options.containsAll(listOf("Wait for her", "Stay on the platform.", "Walk home", "Leave the station.")))
        app.tapChat()
        app.runFor(500)
        assertEquals("c1-8", (app.currentFragment as ChatFragment).rowIds().last())
        app.screenshot("screen-chat-choice")

        // The first option is the reader's reply, its branch follows and the choice is stored.
        app.tapText("Wait for her")
        app.runUntil(what = "the reply") { "Your choice" in app.shownTexts() }
        app.tapChatUntil("the branch") { "Stay there. I'm coming down." in app.shownTexts() }
        assertFalse("Text me when you're home." in app.shownTexts())
        assertEquals(listOf("c1-9" to 0), io { repository.getStoryContentItems("episode-1").blockingGet() }.map { it.navigationId to it.order })

        // The branch goes on in a second chat, opened by Continue; its end offers the next episode.
        app.tapChatUntil("continue") { "Continue" in app.shownTexts() }
        app.tapText("Continue")
        app.runUntil(what = "the second chat") { app.currentFragment is ChatFragment && "Stay there. I'm coming down." !in app.shownTexts() }
        chat = app.currentFragment as ChatFragment
        app.runUntil(what = "the second chat's start") { chat.viewModel.currentMessage != null }
        app.tapChatUntil("the next episode") { app.shownTexts().any { it.startsWith("Next episode") } }
        assertTrue("I see you. Don't move." in app.shownTexts())
        assertEquals("Next episode: S1/Ep.2 of 2", binding().buttonView.text.toString())
        assertEquals(1f, storedEpisode().currentEpisodeProgress)
        app.tapText("Next episode: S1/Ep.2 of 2")
        app.runUntil(what = "the next episode's notes") { app.currentDestination == R.id.notesFragment }

        // Closed, the next episode goes back to the story details, not to a chat of the one before.
        val notes = app.currentFragment as NotesFragment
        app.runUntil(what = "the notes' episode") { notes.viewModel.currentEpisode != null }
        notes.requireView().findViewById<View>(R.id.closeButton).performClick()
        app.runFor(1_000)
        assertEquals(R.id.storyDetailsFragment, app.currentDestination)
    }

    @Test
    fun phoneCallRingsIsDeclinedThenAcceptedFromItsMessagePlaysItsMediaAndIsStored() {
        val players = mutableListOf<Pair<MediaPlayer, ShadowMediaPlayer>>()
        ShadowMediaPlayer.setCreateListener { player, shadow -> players += player to shadow }
        val ringing = { players.any { (player, shadow) -> shadow.dataSource == downloadedMedia("audio/ringtone.wav") && player.isPlaying && player.isLooping } }
        val app = AppDriver()
        app.openChat()

        // The call message rings: the caller, the call's info, the ringtone on a loop.
        app.tapChatUntil("the call") { app.currentDestination == R.id.phoneCallFragment }
        var call = app.currentFragment as PhoneCallFragment
        app.runUntil(what = "the ringtone") { ringing() }
        assertEquals(listOf("Mia", "Incoming call"), app.shownTexts())
        app.screenshot("screen-phone-call")
        // Back does not leave a ringing call.
        app.activity.onBackPressedDispatcher.onBackPressed()
        app.runFor(300)
        assertEquals(R.id.phoneCallFragment, app.currentDestination)

        // Declined: the ringing stops, the chat shows a missed call and the call is stored as refused.
        call.callBinding()!!.declineButton.performClick()
        app.runUntil(what = "the missed call") { app.currentFragment is ChatFragment && "Missed audio call" in app.shownTexts() }
        assertFalse(ringing())
        app.runUntil(what = "the stored refusal") { !storedCall().callAccepted }

        // A tap on the missed call rings again; accepted, the call slides to its answered screen.
        players.clear()
        app.tapText("Missed audio call")
        app.runUntil(what = "the call again") { app.currentDestination == R.id.phoneCallFragment }
        call = app.currentFragment as PhoneCallFragment
        app.runUntil(what = "the ringtone again") { ringing() }
        call.callBinding()!!.callButton.performClick()
        val motion = call.callBinding()!!.root
        // MotionLayout moves its transition on, and reports its end, while it draws (timed by the
        // system clock); the host draws nothing by itself, so the screen is drawn frame by frame.
        val canvas = Canvas(Bitmap.createBitmap(motion.width, motion.height, Bitmap.Config.ARGB_8888))
        repeat(60) {
            motion.draw(canvas)
            Thread.sleep(16)
            app.runFor(16)
        }
        assertEquals(R.id.end, motion.currentState)
        assertFalse(ringing())

        // The call's media plays to its end, which hangs up: the chat shows the call as taken, stored so.
        app.runUntil(what = "the call's end") { app.currentFragment is ChatFragment }
        app.runUntil(what = "the taken call") { "Audio call" in app.shownTexts() }
        assertFalse("Missed audio call" in app.shownTexts())
        app.runUntil(what = "the stored acceptance") { storedCall().callAccepted }
    }

    @Test
    fun aChoiceIsReplayedFromTheStoredAnswerWhenTheReaderComesBackAndQuickTapsCountOnce() {
        val app = AppDriver()
        var chat = app.openChat()

        // Two taps within half a second show one message.
        app.tapChat(settle = 0)
        app.tapChat(settle = 0)
        app.runUntil(what = "the first message") { chat.rowIds().isNotEmpty() }
        app.runFor(500)
        assertEquals(listOf("c1-1"), chat.rowIds())

        // The second option and its branch.
        app.tapChatUntil("the call", taps = 12) { app.currentDestination == R.id.phoneCallFragment }
        app.runUntil(what = "the call's buttons") { (app.currentFragment as? PhoneCallFragment)?.callBinding() != null }
        (app.currentFragment as PhoneCallFragment).callBinding()!!.declineButton.performClick()
        app.runUntil(what = "the chat") { app.currentFragment is ChatFragment }
        chat = app.currentFragment as ChatFragment
        app.tapChatUntil("the choices") { chat.chatBinding()!!.choicesPanel.visibility == View.VISIBLE }
        app.tapText("Walk home")
        app.tapChatUntil("the branch") { "Text me when you're home." in app.shownTexts() }

        // Back on the chat, the messages read are rebuilt along the stored answer's branch.
        chat.chatBinding()!!.closeButton.performClick()
        app.runUntil(what = "story details") { app.currentDestination == R.id.storyDetailsFragment }
        app.runUntil(what = "continue") { "Continue" in app.shownTexts() }
        app.tapText("Continue")
        app.runUntil(what = "the chat again") { app.currentFragment is ChatFragment && app.currentFragment !== chat }
        chat = app.currentFragment as ChatFragment
        app.runUntil(what = "the chat's messages") { chat.viewModel.currentMessage != null }
        assertEquals(listOf("c1-1", "c1-2", "c1-3", "c1-4", "c1-5", "c1-6", "c1-7", "c1-8", "c1-9", "c1-11"), chat.rowIds())
        val texts = app.shownTexts()
        assertTrue(texts.toString(), texts.containsAll(listOf("Walk home", "Your choice", "Text me when you're home.", "Missed audio call")))
        assertFalse("Stay there. I'm coming down." in texts)
    }

    @Test
    fun theNextEpisodeThatCannotBeDownloadedOffersARetryThatDownloadsIt() {
        val app = AppDriver()
        app.openChat()
        app.tapChatUntil("the call", taps = 12) { app.currentDestination == R.id.phoneCallFragment }
        app.runUntil(what = "the call's buttons") { (app.currentFragment as? PhoneCallFragment)?.callBinding() != null }
        (app.currentFragment as PhoneCallFragment).callBinding()!!.declineButton.performClick()
        app.runUntil(what = "the chat") { app.currentFragment is ChatFragment }
        app.tapChatUntil("the choices") { (app.currentFragment as ChatFragment).chatBinding()!!.choicesPanel.visibility == View.VISIBLE }
        app.tapText("Wait for her")
        app.tapChatUntil("continue") { "Continue" in app.shownTexts() }
        app.tapText("Continue")
        app.runUntil(what = "the second chat") { app.currentFragment is ChatFragment && "Continue" !in app.shownTexts() }
        val chat = app.currentFragment as ChatFragment
        app.runUntil(what = "the second chat's start") { chat.viewModel.currentMessage != null }
        app.tapChatUntil("the last message") { "I see you. Don't move." in app.shownTexts() }

        // The server is gone when the chat ends: the next episode's download fails and Retry is offered.
        server.stop()
        app.tapChatUntil("the retry") { "Retry" in app.shownTexts() }
        assertTrue("Could not download the episode" in app.shownTexts())
        assertFalse(storedEpisode("episode-2").downloaded)

        // Back again, Retry downloads it and offers it.
        server = StoryServer.start(8080)
        app.tapText("Retry")
        app.runUntil(30_000, "the next episode") { "Next episode: S1/Ep.2 of 2" in app.shownTexts() }
        assertFalse("Could not download the episode" in app.shownTexts())
        assertTrue(storedEpisode("episode-2").downloaded)
    }

    @Test
    fun aRingingCallIsDeclinedWhenTheAppLeavesTheScreen() {
        val app = AppDriver()
        app.openChat()
        app.tapChatUntil("the call", taps = 12) { app.currentDestination == R.id.phoneCallFragment }
        app.runUntil(what = "the call's buttons") { (app.currentFragment as? PhoneCallFragment)?.callBinding() != null }
        app.controller.pause()
        app.runFor(300)
        app.controller.resume()
        app.runUntil(what = "the missed call") { app.currentFragment is ChatFragment && "Missed audio call" in app.shownTexts() }
        app.runUntil(what = "the stored refusal") { storedCall().id == "c1-8" && !storedCall().callAccepted }
    }

    @Test
    fun videoMessageOpensTheVideoViewerWithControlsThatHideAndCloseBackToTheChat() {
        val app = AppDriver()
        val chat = app.openChat()
        app.tapChatUntil("the video") { chat.row("c1-5") != null }
        chat.row("c1-5")!!.findViewById<View>(R.id.imageView).performClick()
        app.runUntil(what = "the video viewer") { app.currentFragment is VideoFragment && app.currentFragment!!.view != null }
        val video = app.currentFragment!!.requireView()
        assertEquals(chat.asset("c1-5"), app.currentFragment!!.requireArguments().getString("videoUrl"))
        val controls = video.findViewById<View>(R.id.controlsContainer)
        assertEquals(View.GONE, controls.visibility)

        // A tap on the picture shows the controls; they hide again three seconds later.
        video.findViewById<View>(R.id.touchZone).performClick()
        app.runFor(500)
        assertEquals(View.VISIBLE, controls.visibility)
        app.screenshot("screen-video-viewer")
        app.runFor(3_500)
        assertEquals(View.GONE, controls.visibility)
        // The player opened the downloaded clip: its length shows once it is ready.
        app.runUntil(what = "the clip's length") { video.findViewById<TextView>(R.id.durationView).text.toString() == "00:01" }

        video.findViewById<View>(R.id.closeButton).performClick()
        app.runUntil(what = "the chat") { app.currentDestination == R.id.chatFragment }
    }

    @Test
    fun imageMessageOpensTheImageViewerOnTheDownloadedImageAndClosesBackToTheChat() {
        val app = AppDriver()
        val chat = app.openChat()
        app.tapChatUntil("the image") { chat.row("c1-3")?.findViewById<ImageView>(R.id.imageView)?.drawable != null }
        chat.row("c1-3")!!.findViewById<View>(R.id.imageView).performClick()
        app.runUntil(what = "the image viewer") { app.currentFragment is ImageViewerFragment && app.currentFragment!!.view != null }
        val viewer = app.currentFragment!!.requireView()
        assertEquals(chat.asset("c1-3"), app.currentFragment!!.requireArguments().getString("imageUrl"))
        app.runUntil(what = "the image") { viewer.findViewById<ImageView>(R.id.imageView).drawable != null }
        app.screenshot("screen-image-viewer")

        viewer.findViewById<View>(R.id.closeButtonView).performClick()
        app.runUntil(what = "the chat") { app.currentDestination == R.id.chatFragment }
    }
}

private fun View.descendants(): Sequence<View> = sequence {
    yield(this@descendants)
    if (this@descendants is ViewGroup) for (i in 0 until childCount) yieldAll(getChildAt(i).descendants())
}

/** The shown view with this text, or the nearest of its ancestors that takes taps, tapped. */
private fun AppDriver.tapText(text: String) {
    var view: View? = activity.window.decorView.descendants()
        .first { it is TextView && it.isShown && it.text.toString() == text }
    while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
    checkNotNull(view) { "nothing takes a tap on $text" }.performClick()
    runFor(200)
}

/** A finger's tap on the chat, on a spot of its list that no row's own button takes; then [settle] ms pass. */
private fun AppDriver.tapChat(settle: Long = 600) {
    val list = (currentFragment as ChatFragment).chatBinding()!!.recyclerView
    val taken = list.descendants().filter { it !== list && it.isShown && it.isClickable }.map { view ->
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        Rect(at[0], at[1], at[0] + view.width, at[1] + view.height)
    }.toList()
    val at = IntArray(2).also { list.getLocationInWindow(it) }
    val x = at[0] + list.width - 2
    val y = (at[1] + list.height - 2 downTo at[1] step 8).first { y -> taken.none { it.contains(x, y) } }
    val root = activity.window.decorView
    val down = SystemClock.uptimeMillis()
    root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x.toFloat(), y.toFloat(), 0))
    root.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x.toFloat(), y.toFloat(), 0))
    runFor(settle)
}

/** Taps the chat until [condition] holds (a tap shows one message), at most [taps] times. */
private fun AppDriver.tapChatUntil(what: String, taps: Int = 10, condition: () -> Boolean) {
    repeat(taps) {
        if (condition()) return
        tapChat()
        runFor(400)
    }
    runUntil(what = what, condition = condition)
}

/** From the launcher: the feed, the story "Last Train Home", its details, Read, and the chat. */
private fun AppDriver.openChat(): ChatFragment {
    runUntil(60_000, "the feed") { "Last Train Home" in shownTexts() }
    tapText("Last Train Home")
    runUntil(60_000, "story details") { currentDestination == R.id.storyDetailsFragment }
    // The details may offer Read from the stored episode while its files still download (the
    // download's progress then takes the button back): Read is tapped once it has stayed a second.
    var since = -1L
    runUntil(60_000, "the read button") {
        if ("Read" !in shownTexts()) since = -1L else if (since < 0) since = System.currentTimeMillis()
        since >= 0 && System.currentTimeMillis() - since >= 1_000
    }
    tapText("Read")
    runUntil(60_000, "the chat") { currentDestination == R.id.chatFragment && currentFragment is ChatFragment }
    val chat = currentFragment as ChatFragment
    runUntil(60_000, "the chat's content") { chat.viewModel.currentMessage != null }
    return chat
}

/** The ids of the messages the chat shows. */
private fun ChatFragment.rowIds(): List<String> = viewModel.chatItems.value?.second?.messages?.map { it.id } ?: emptyList()

/** The laid-out row of the message with this id, if it is on screen. */
private fun ChatFragment.row(id: String): View? {
    val position = rowIds().indexOf(id)
    if (position < 0) return null
    return chatBinding()?.recyclerView?.findViewHolderForAdapterPosition(position)?.itemView
}

/** The local path of the image or video of the message with this id. */
private fun ChatFragment.asset(id: String): String = when (val item = viewModel.chatItems.value!!.second.messages.first { it.id == id }) {
    is items.ChatItem.IncomingImageMessage -> item.imageAsset.localPath
    is items.ChatItem.IncomingVideoMessage -> item.videoAsset.localPath
    else -> error("no image or video in $id")
}

/**
 * The host decodes no media: the platform player and metadata reader are told, for each audio and
 * video file of the stand-in's catalogue as the app keeps it once downloaded, that it lasts two
 * seconds and, for a video, its middle frame.
 */
private fun registerCatalogueMedia() {
    for (name in listOf("audio/ringtone.wav", "audio/voice.wav", "video/clip.mp4")) {
        val source = downloadedMedia(name)
        ShadowMediaPlayer.addMediaInfo(source, ShadowMediaPlayer.MediaInfo(2_000, 0))
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_DURATION, "2000")
        val frame = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.rgb(0, 150, 136)) }
        ShadowMediaMetadataRetriever.addFrame(source, 1_000_000, frame)
    }
}

/** Where the app keeps a media file of the catalogue once downloaded: the cache folder of its asset id and hash. */
private fun downloadedMedia(name: String): DataSource {
    val file = File("stubs/catalogue/media/$name")
    val hash = MessageDigest.getInstance("SHA-1").digest(file.readBytes()).joinToString("") { "%02x".format(it) }
    return DataSource.toDataSource("${RuntimeEnvironment.getApplication().externalCacheDir}/${file.name}/$hash/${file.name}")
}
