package com.veltelio.after11pm.jobs

import android.app.AlertDialog
import android.content.ClipboardManager
import android.content.DialogInterface
import android.os.Environment
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import app.content.AppBuildInfo
import app.density.DensityBucket
import billing.model.PurchaseType
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.StandInBillingClient
import com.veltelio.after11pm.App
import com.veltelio.after11pm.R
import com.veltelio.after11pm.data.db.io
import com.veltelio.after11pm.presentation.settings.view.DeveloperItemView
import com.veltelio.after11pm.start.AppDriver
import com.veltelio.after11pm.stub.StoryServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowToast
import java.net.HttpURLConnection
import java.net.URL

/**
 * The settings group's jobs (16 to 20), each from the launcher: splash, feed, the feed header's settings
 * button, then the settings' items, the contact form, the developers menu, the paywall and the lifetime
 * offer, on the story server and billing stand-ins (which answer unpaid).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SettingsJobsTest {

    private var server: StoryServer? = null
    private val context = RuntimeEnvironment.getApplication()
    private val root get() = (context as App).appComponent

    @Before
    fun startServer() {
        server = StoryServer.start(8080)
    }

    @After
    fun stopServer() {
        StandInBillingClient.clearPurchases()
        server?.stop()
    }

    // 16. Settings: the web pages, clear cache, rate us, the plan status and the version.
    @Test
    fun settingsOpenTheirWebPagesClearTheCacheRateTheAppAndShowThePlanAndVersion() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        val app = AppDriver()
        app.openSettings()
        val version = context.getString(R.string.settings_version, AppBuildInfo().appVersion)
        app.runUntil(what = "the version") { version in app.shownTexts() }
        assertEquals("Free", app.planLabel())
        app.screenshot("screen-settings")

        // Each page opens in the web view with its title, loaded from the stand-in server.
        val pages = listOf(
            R.id.faqItemView to "FAQ", R.id.aboutUsItemView to "About us", R.id.privacyItemView to "Privacy policy",
            R.id.subscriptionTermsItemView to "Subscription terms", R.id.tosItemView to "Terms of use"
        )
        for ((item, title) in pages) {
            // A second quick tap (FAQ) is ignored once the first has left the settings: one page, one way back.
            repeat(if (item == R.id.faqItemView) 2 else 1) { app.view<View>(item).performClick() }
            app.runUntil(what = "the page $title") { app.currentDestination == R.id.webViewFragment }
            assertEquals(title, app.view<Toolbar>(R.id.toolbar).title.toString())
            val url = shadowOf(app.view<WebView>(R.id.webView)).lastLoadedUrl
            assertTrue(url, url.startsWith(server!!.baseUrl() + "pages/"))
            assertTrue(url, "<h1>" in fetch(url))
            if (item == R.id.faqItemView) app.screenshot("screen-webview")
            app.toolbarUp()
            app.runUntil(what = "the settings") { app.currentDestination == R.id.settingsFragment }
        }

        // Clear cache: the media the feed downloaded (its covers, kept while the storage is mounted) go
        // once the dialog is confirmed.
        app.runUntil(what = "the feed's media") { cachedFiles().isNotEmpty() }
        val downloaded = cachedFiles()
        app.view<View>(R.id.clearCacheItemView).performClick()
        app.runFor(200)
        val dialog = ShadowAlertDialog.getLatestDialog() as AlertDialog
        assertEquals("Clear cache?", shadowOf(dialog).title.toString())
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        app.runUntil(what = "the confirmation") { ShadowToast.getTextOfLatestToast() == "Cache cleared" }
        assertTrue(downloaded.toString(), downloaded.none { it.exists() })

        // Rate us: the app is marked rated, so the feed's prompt is not asked again.
        assertTrue(root.getSettingsRepository().shouldAskRateUs())
        app.view<View>(R.id.rateUsView).performClick()
        app.runUntil(what = "the rated flag") { !root.getSettingsRepository().shouldAskRateUs() }
        assertEquals(R.id.settingsFragment, app.currentDestination)
    }

    // 17. Contact us: a bad e-mail is refused; a good one sends the feedback and the screen says so.
    @Test
    fun contactUsRefusesABadEmailAndSendsTheFeedbackWithAGoodOne() {
        val app = AppDriver()
        app.openSettings()
        app.view<View>(R.id.contactUsItemView).performClick()
        app.runUntil(what = "contact us") { app.currentDestination == R.id.contactUsFragment }
        val email = app.view<TextView>(R.id.emailInputView)
        val comment = app.view<TextView>(R.id.commentInputView)
        val send = app.view<TextView>(R.id.sendButton)
        assertEquals("Optional", app.view<TextView>(R.id.optionalLabelView).text.toString())

        email.text = "reader@"
        comment.text = "Love the late stories"
        app.runFor(200)
        assertEquals("Invalid email", app.view<TextView>(R.id.optionalLabelView).text.toString())
        assertFalse(send.isEnabled)
        app.screenshot("screen-contact-us")
        touch(send)
        app.runFor(1000)
        assertEquals(R.id.contactUsFragment, app.currentDestination)
        assertTrue(server!!.feedback().isEmpty())

        email.text = "reader@example.com"
        app.runFor(200)
        assertEquals("Optional", app.view<TextView>(R.id.optionalLabelView).text.toString())
        assertTrue(send.isEnabled)
        // Frames come as on a device, one each frame delay of the clock, so the one-second "sent"
        // animation plays for a second rather than at once.
        ShadowChoreographer.setPaused(true)
        touch(send)
        app.runUntil(what = "feedback sent") { app.currentDestination == R.id.feedbackSentFragment }
        assertTrue(app.shownTexts().toString(), "Thank you! Your message was sent." in app.shownTexts())
        app.screenshot("screen-feedback-sent")
        val sent = server!!.feedback().single()
        assertEquals("reader@example.com", sent["email"])
        assertEquals("Love the late stories", sent["message"])
        assertEquals(root.getSettingsRepository().getUserId(), sent["userId"])
        // Once its animation ends the screen goes back.
        app.runUntil(what = "the way back") { app.currentDestination == R.id.contactUsFragment }
    }

    // 18. Developers menu: nothing in the app navigates to it; the nav graph holds it, so it is opened from
    // the settings by its destination id. Resets, content switches (which change what the feed asks for)
    // and the ids.
    @Test
    fun developersMenuResetsProgressAndTheLifetimePurchaseSwitchesContentAndShowsTheIds() {
        val app = AppDriver()
        val feed = app.openSettings()
        io { root.getStoriesRepository().getStoryImage("story-1", DensityBucket.XHDPI).blockingAwait() }
        io { root.getStoriesRepository().updateEpisodeItemProgress("episode-1", "item-1", "content-1", 0.5f).blockingAwait() }
        assertEquals("0.5", episodeProgress("episode-1"))

        app.navHost.navController.navigate(R.id.developersMenuFragment)
        app.runUntil(what = "the developers menu") { app.currentDestination == R.id.developersMenuFragment }
        app.runUntil(what = "the rows") { "Push token" in app.shownTexts() }
        app.screenshot("screen-developers-menu")
        val settings = root.getSettingsRepository()
        val userId = settings.getUserId()
        assertTrue(userId.isNotBlank())
        assertEquals(userId, app.developerRow("User id").findViewById<TextView>(R.id.callerInfoView).text.toString())
        app.developerRow("User id").performLongClick()
        val clipboard = context.getSystemService(ClipboardManager::class.java)
        assertEquals(userId, clipboard.primaryClip!!.getItemAt(0).text.toString())

        app.developerRow("Reset stories progress").performClick()
        app.runUntil(what = "the reset") { ShadowToast.getTextOfLatestToast() == "Stories progress was reset" }
        assertEquals("", episodeProgress("episode-1"))
        app.developerRow("Reset lifetime purchase").performClick()
        assertEquals("Lifetime Purchase reset", ShadowToast.getTextOfLatestToast())

        // Draft content on: the next feed asks for drafts and the draft story shows.
        assertFalse(settings.isIncludeDraftContent())
        assertTrue(feed.toString(), "Static" in feed && "Untitled Draft" !in feed)
        app.developerRow("Draft content").findViewById<SwitchCompat>(R.id.switcherView).performClick()
        assertTrue(settings.isIncludeDraftContent())
        app.controller.pause().stop().destroy()
        val again = AppDriver()
        again.runUntil(what = "the feed") { again.currentDestination == R.id.feedFragment }
        again.runUntil(what = "the draft story") { "Untitled Draft" in again.shownTexts() }
        // Only drafts were switched on: the sensitive story stays out.
        assertFalse("Red Room" in again.shownTexts())
    }

    // 19. Paywall: the plans of the billing stand-in; a buy ends unpaid and nothing unlocks.
    @Test
    fun thePaywallShowsTheStorePlansAndABuyEndsUnpaid() {
        val app = AppDriver()
        app.openSettings()
        app.view<View>(R.id.subscriptionPlanView).performClick()
        app.runUntil(what = "the paywall") { app.currentDestination == R.id.subscriptionFragment }
        val plans = app.view<ViewGroup>(R.id.subscription_plans)
        app.runUntil(what = "the plans") { plans.getChildAt(1) != null }
        fun plan(index: Int, id: Int) = plans.getChildAt(index).findViewById<TextView>(id).text.toString()
        assertEquals("Monthly" to "$2.99", plan(0, R.id.tv_pricing_name) to plan(0, R.id.tv_price))
        assertEquals("Yearly" to "$39.99", plan(1, R.id.tv_pricing_name) to plan(1, R.id.tv_price))
        app.runFor(500)
        app.screenshot("screen-subscription")

        plans.getChildAt(1).performClick()
        assertTrue(plans.getChildAt(1).isSelected)
        val confirm = app.view<View>(R.id.btn_confirm)
        assertTrue(confirm.isEnabled)
        confirm.performClick()
        // The store's flow ends cancelled: the paywall stays and no purchase is stored.
        app.runFor(3000)
        assertEquals(R.id.subscriptionFragment, app.currentDestination)
        assertEquals(PurchaseType.Unknown, io { root.getPurchaseManager().getPurchaseUpdates().blockingFirst() })
        assertEquals(0, count("SELECT COUNT(*) FROM purchases"))

        // Back leaves the paywall for the lifetime offer, whose close returns to the settings: still free.
        app.activity.onBackPressedDispatcher.onBackPressed()
        app.runUntil(what = "the lifetime offer") { app.currentDestination == R.id.fatalityFragment }
        app.view<View>(R.id.btn_close).performClick()
        app.runUntil(what = "the settings") { app.currentDestination == R.id.settingsFragment }
        assertEquals("Free", app.planLabel())
    }

    // 20. Fatality: closing the paywall unpaid offers the lifetime purchase; its buy ends unpaid too.
    @Test
    fun closingThePaywallUnpaidOffersTheLifetimePurchaseWhichEndsUnpaid() {
        val app = AppDriver()
        app.openSettings()
        app.view<View>(R.id.subscriptionPlanView).performClick()
        app.runUntil(what = "the paywall") { app.currentDestination == R.id.subscriptionFragment }
        app.runFor(500)
        app.view<View>(R.id.btn_close).performClick()
        app.runUntil(what = "the lifetime offer") { app.currentDestination == R.id.fatalityFragment }
        val price = app.view<TextView>(R.id.tv_price)
        app.runUntil(what = "the price") { price.text.isNotEmpty() }
        assertEquals("Now $9.99", price.text.toString())
        assertTrue(app.view<TextView>(R.id.tv_regular_price).text.startsWith("Regular price"))
        app.runFor(500)
        app.screenshot("screen-fatality")

        app.view<View>(R.id.btn_confirm).performClick()
        app.runFor(3000)
        assertEquals(R.id.fatalityFragment, app.currentDestination)
        assertEquals(PurchaseType.Unknown, io { root.getPurchaseManager().getPurchaseErrors().blockingFirst() })
        assertEquals(0, count("SELECT COUNT(*) FROM purchases"))

        // Its links open the stand-in's pages too.
        app.view<View>(R.id.tv_privacy_policy).performClick()
        app.runUntil(what = "the privacy page") { app.currentDestination == R.id.webViewFragment }
        assertEquals(context.getString(R.string.settings_url_privacy_policy),
            shadowOf(app.view<WebView>(R.id.webView)).lastLoadedUrl)
        app.toolbarUp()
        app.runUntil(what = "the lifetime offer") { app.currentDestination == R.id.fatalityFragment }

        // Closing the offer returns to where the paywall was opened (the paywall is left behind), the settings.
        app.view<View>(R.id.btn_close).performClick()
        app.runUntil(what = "the settings") { app.currentDestination == R.id.settingsFragment }
    }

    /**
     * The purchase check stays in force: a purchase the store reports (set by this test on the billing
     * stand-in) whose signature cannot be checked against a key is not stored, and nothing unlocks.
     */
    @Test
    fun aStorePurchaseWithoutAVerifiableSignatureUnlocksNothing() {
        val app = AppDriver()
        app.openSettings()
        StandInBillingClient.setPurchase(Purchase(
            """{"orderId":"GPA.1","packageName":"com.veltelio.after11pm","productId":"general",
               "purchaseTime":1,"purchaseState":0,"purchaseToken":"token-1","acknowledged":false}""",
            "c2lnbmF0dXJl"
        ))
        app.runFor(2000)
        assertEquals(0, count("SELECT COUNT(*) FROM purchases"))
        assertEquals(PurchaseType.Unknown, io { root.getPurchaseManager().getPurchaseUpdates().blockingFirst() })
        assertEquals("Free", app.planLabel())
        app.view<View>(R.id.subscriptionPlanView).performClick()
        app.runUntil(what = "the paywall") { app.currentDestination == R.id.subscriptionFragment }
    }

    /**
     * Contact us: the comment is required and the e-mail optional; a send that fails (the server gone)
     * says so and stays on the form.
     */
    @Test
    fun contactUsNeedsACommentTakesNoEmailAndReportsAFailedSend() {
        val app = AppDriver()
        app.openSettings()
        app.view<View>(R.id.contactUsItemView).performClick()
        app.runUntil(what = "contact us") { app.currentDestination == R.id.contactUsFragment }
        val comment = app.view<TextView>(R.id.commentInputView)
        val send = app.view<TextView>(R.id.sendButton)
        assertFalse(send.isEnabled)
        comment.text = "   "
        app.runFor(200)
        assertFalse(send.isEnabled)
        comment.text = "No e-mail this time"
        app.runFor(200)
        assertTrue(send.isEnabled)

        server!!.stop()
        server = null
        touch(send)
        val failed = context.getString(R.string.contact_us_comment_failed_to_send)
        app.runUntil(what = "the failure") { ShadowToast.getTextOfLatestToast() == failed }
        assertEquals(R.id.contactUsFragment, app.currentDestination)
    }

    // --- helpers ---

    /** Waits for the feed's stories and taps the settings button of its header; gives what the feed showed. */
    private fun AppDriver.openSettings(): List<String> {
        runUntil(what = "the feed") { currentDestination == R.id.feedFragment }
        runUntil(what = "the stories") { "Last Train Home" in shownTexts() && activity.findViewById<View>(R.id.settingsButton) != null }
        val feed = shownTexts()
        activity.findViewById<View>(R.id.settingsButton).performClick()
        runUntil(what = "the settings") { currentDestination == R.id.settingsFragment }
        return feed
    }

    private fun <T : View> AppDriver.view(id: Int): T = currentFragment!!.requireView().findViewById(id)!!

    private fun AppDriver.planLabel(): String =
        view<View>(R.id.subscriptionPlanView).findViewById<TextView>(R.id.labelView).text.toString()

    /** The toolbar's up arrow. */
    private fun AppDriver.toolbarUp() {
        val toolbar = view<Toolbar>(R.id.toolbar)
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.single { it is ImageButton }.performClick()
    }

    private fun AppDriver.developerRow(title: String): DeveloperItemView {
        val container = view<ViewGroup>(R.id.toolbar).parent as ViewGroup
        return (0 until container.childCount).map { container.getChildAt(it) }.filterIsInstance<DeveloperItemView>()
            .single { it.findViewById<TextView>(R.id.titleView).text.toString() == title }
    }

    private fun cachedFiles(): List<java.io.File> =
        context.externalCacheDir?.walk()?.filter { it.isFile }?.toList().orEmpty()

    /** A tap as the touch screen gives it: a disabled view takes none. */
    private fun touch(view: View) {
        val now = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 1f, 1f, 0))
    }

    private fun fetch(url: String): String {
        val connection = URL(url).openConnection() as HttpURLConnection
        try {
            assertEquals(200, connection.responseCode)
            return connection.inputStream.bufferedReader().readText()
        } finally {
            connection.disconnect()
        }
    }

    private fun episodeProgress(episodeId: String): String =
        query("SELECT current_episode_progress FROM episodes WHERE id = ?", episodeId) { it.getString(0) }

    private fun count(sql: String): Int = query(sql) { it.getInt(0) }

    /** The first row of a query on the app's database (the one the root component holds). */
    private fun <T> query(sql: String, vararg args: Any, read: (android.database.Cursor) -> T): T = io {
        root.storiesDatabase.get().openHelper.readableDatabase.query(sql, args).use { it.moveToFirst(); read(it) }
    }
}
