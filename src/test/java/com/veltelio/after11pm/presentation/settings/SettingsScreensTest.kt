package com.veltelio.after11pm.presentation.settings

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.lifecycle.ViewModel
import androidx.navigation.fragment.NavHostFragment
import app.config.error.RemoteConfigErrorMapper
import app.content.User
import app.di.factory.LoadBillingProductsUseCase
import app.di.factory.RegisterUserUseCase
import app.di.factory.ResourceCleanupUseCase
import app.di.factory.SettingsFlagUseCase
import app.di.factory.ShareStoryUseCase
import app.di.factory.StoryCountUseCase
import app.di.factory.UpdateUserUseCase
import app.di.factory.UserRatedUseCase
import app.subscription.billing.FatalityViewModel
import app.subscription.billing.SubscriptionViewModel
import billing.model.PurchaseType
import billing.usecase.QueryPurchasesUseCase
import com.android.billingclient.api.StandInBillingClient
import com.veltelio.after11pm.App
import com.veltelio.after11pm.R
import com.veltelio.after11pm.data.db.io
import com.veltelio.after11pm.presentation.settings.fragments.ContactUsFragment
import com.veltelio.after11pm.presentation.settings.fragments.DevelopersMenuFragment
import com.veltelio.after11pm.presentation.settings.fragments.SettingsFragment
import com.veltelio.after11pm.presentation.settings.fragments.WebViewFragment
import com.veltelio.after11pm.presentation.settings.presenter.SettingsPresenter
import com.veltelio.after11pm.presentation.settings.view.DeveloperItemView
import com.veltelio.after11pm.presentation.splash.fragments.SplashFragment
import com.veltelio.after11pm.presentation.subscription.fragment.FatalityFragment
import com.veltelio.after11pm.presentation.subscription.fragment.SubscriptionFragment
import com.veltelio.after11pm.presentation.subscription.view.SubscriptionPlansView
import com.veltelio.after11pm.stub.StoryServer
import contactus.ContactUsViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import startup.StartupViewModel
import viewmodel.ViewModelFactory
import java.net.BindException
import java.time.Duration
import javax.inject.Provider

/**
 * The settings group's screens hosted in a plain activity under a NavHostFragment with the app's nav
 * graph, each built by a fragment factory from view models made of the root component's parts, as the
 * activity component hands them.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsScreensTest {

    private var server: StoryServer? = try { StoryServer.start(8080) } catch (e: BindException) { null }
    private val app = RuntimeEnvironment.getApplication() as App
    private val root = app.appComponent
    private val de = root.getDispatchingExecutor()
    private val sp = root.getScopeProvider()

    @After
    fun tearDown() {
        StandInBillingClient.clearPurchases()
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

    private fun updateUser() = UpdateUserUseCase(de, sp, root.getItemsSource(), root.getStoriesRepository(),
        root.getSettingsRepository(), root.getTimeProvider())

    /** The view models the screens ask ViewModelProvider for, each from the root's parts. */
    private val viewModels = ViewModelFactory(mapOf<Class<out ViewModel>, Provider<ViewModel>>(
        StartupViewModel::class.java to Provider {
            StartupViewModel(RegisterUserUseCase(de, sp, root.getItemsSource(), root.getAudioPlayer(), root.getStoriesRepository(),
                root.getSettingsRepository(), root.getConfigRepository(), root.getDataProvider(), root.getAnalytics()),
                RemoteConfigErrorMapper(), updateUser())
        },
        SettingsPresenter::class.java to Provider {
            SettingsPresenter(updateUser(), ResourceCleanupUseCase(de, sp, root.getResourceManager()), root.getAnalytics(),
                UserRatedUseCase(de, sp, root.getSettingsRepository()), root.getBillingFlow())
        },
        ContactUsViewModel::class.java to Provider {
            ContactUsViewModel(updateUser(), ShareStoryUseCase(de, sp, root.getStoriesRepository(), root.getSettingsRepository()))
        },
        SubscriptionViewModel::class.java to Provider {
            SubscriptionViewModel(updateUser(), root.getBillingFlow(), QueryPurchasesUseCase(de, sp, root.getPurchaseManager()))
        },
        FatalityViewModel::class.java to Provider {
            FatalityViewModel(updateUser(), root.getBillingFlow(), LoadBillingProductsUseCase(de, sp, root.getPurchaseManager()))
        }
    ))

    /** Builds this group's screens with their constructor arguments; other groups' screens are plain placeholders. */
    private val screens = object : FragmentFactory() {
        override fun instantiate(classLoader: ClassLoader, className: String): Fragment = when (className) {
            SplashFragment::class.java.name -> SplashFragment(viewModels)
            SettingsFragment::class.java.name ->
                SettingsFragment(viewModels, SettingsFlagUseCase(de, sp, root.getSettingsRepository()), root.getAnalytics())
            ContactUsFragment::class.java.name -> ContactUsFragment(viewModels)
            DevelopersMenuFragment::class.java.name ->
                DevelopersMenuFragment(root.getSettingsRepository(), root.getBillingFlow(), StoryCountUseCase(de, sp, root.getStoriesRepository()))
            SubscriptionFragment::class.java.name -> SubscriptionFragment(viewModels)
            FatalityFragment::class.java.name -> FatalityFragment(viewModels)
            WebViewFragment::class.java.name, FeedbackSentFragmentName -> super.instantiate(classLoader, className)
            else -> Fragment()
        }
    }

    private lateinit var host: NavHostFragment

    /** Opens the app's nav graph at the given destination. */
    private fun open(destination: Int): Fragment {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.supportFragmentManager.fragmentFactory = screens
        host = NavHostFragment()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, host)
            .setPrimaryNavigationFragment(host)
            .commitNow()
        val graph = host.navController.navInflater.inflate(R.navigation.nav_graph)
        graph.setStartDestination(destination)
        host.navController.setGraph(graph, null)
        shadowOf(Looper.getMainLooper()).idle()
        return current()
    }

    private fun current(): Fragment = host.childFragmentManager.primaryNavigationFragment!!

    private fun currentDestination() = host.navController.currentDestination!!.id

    private fun connectBilling() {
        root.getBillingFlow().startConnection()
        until { !io { root.getPurchaseManager().getSelectedProduct().blockingGet() }.price.isNullOrEmpty() }
    }

    @Test
    fun theSplashRegistersTheUserThenOpensTheFeed() {
        val splash = open(R.id.splashFragment) as SplashFragment
        val loading = splash.requireView().findViewById<View>(R.id.loadingAnimationView)
        val legal = splash.requireView().findViewById<View>(R.id.splashLegalTextView)
        assertEquals(View.GONE, loading.visibility)
        assertEquals(View.GONE, legal.visibility)
        // Past the splash's timeout its loading animation and legal text show.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        assertEquals(R.id.splashFragment, currentDestination())
        assertEquals(View.VISIBLE, loading.visibility)
        assertEquals(View.VISIBLE, legal.visibility)
        // The user is registered on the server, then the feed opens once the minimum wait is over.
        val end = System.currentTimeMillis() + 20_000
        while (currentDestination() != R.id.feedFragment) {
            check(System.currentTimeMillis() < end) { "the feed did not open" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
        val userId = root.getSettingsRepository().getUserId()
        assertTrue(userId.isNotBlank())
        assertNotNull(server!!.user(userId))
    }

    @Test
    fun settingsShowItsItemsVersionAndPlanStatusAndOpenAWebPage() {
        val settings = open(R.id.settingsFragment) as SettingsFragment
        val view = settings.requireView()
        fun title(item: Int) = view.findViewById<View>(item).findViewById<TextView>(R.id.titleView).text.toString()
        assertEquals("FAQ", title(R.id.faqItemView))
        assertEquals("Contact us", title(R.id.contactUsItemView))
        assertEquals("Clear cache", title(R.id.clearCacheItemView))
        assertEquals(9, view.findViewById<LinearLayout>(R.id.settingsContainer).childCount)
        assertEquals("Version 1.3.12", view.findViewById<TextView>(R.id.appVersionView).text.toString())
        // The billing stand-in answers unpaid: the plan row says Free.
        val plan = view.findViewById<View>(R.id.subscriptionPlanView).findViewById<TextView>(R.id.labelView)
        assertEquals("Free", plan.text.toString())

        view.findViewById<View>(R.id.privacyItemView).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.webViewFragment, currentDestination())
        val page = current().requireView()
        assertEquals("Privacy policy", page.findViewById<Toolbar>(R.id.toolbar).title.toString())
        assertEquals(app.getString(R.string.settings_url_privacy_policy), shadowOf(page.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
        // The toolbar's back arrow returns to the settings.
        val toolbar = page.findViewById<Toolbar>(R.id.toolbar)
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.single { it is ImageButton }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.settingsFragment, currentDestination())

        // The plan row opens the paywall while unpaid.
        (current() as SettingsFragment).requireView().findViewById<View>(R.id.subscriptionPlanView).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.subscriptionFragment, currentDestination())
    }

    @Test
    fun settingsClearTheCacheAfterConfirming() {
        val settings = open(R.id.settingsFragment) as SettingsFragment
        settings.requireView().findViewById<View>(R.id.clearCacheItemView).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowAlertDialog.getLatestDialog() as AlertDialog
        assertEquals("Clear cache?", shadowOf(dialog).title.toString())
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        until { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Cache cleared", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun contactUsRefusesABadEmailAndSendsAGoodOne() {
        io { root.getStoriesRepository().createUser(User(platform = 2, deviceId = "device-1")).blockingGet() }
        val contactUs = open(R.id.contactUsFragment) as ContactUsFragment
        val view = contactUs.requireView()
        val email = view.findViewById<EditText>(R.id.emailInputView)
        val comment = view.findViewById<EditText>(R.id.commentInputView)
        val label = view.findViewById<TextView>(R.id.optionalLabelView)
        val send = view.findViewById<View>(R.id.sendButton)
        assertEquals("Optional", label.text.toString())
        assertFalse(send.isEnabled)

        email.setText("reader@")
        comment.setText("Love it")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Invalid email", label.text.toString())
        assertFalse(send.isEnabled)

        email.setText("reader@example.com")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Optional", label.text.toString())
        assertTrue(send.isEnabled)

        send.performClick()
        until { currentDestination() == R.id.feedbackSentFragment }
        val sent = server!!.feedback().single()
        assertEquals("reader@example.com" to "Love it", sent["email"] to sent["message"])
    }

    @Test
    fun developersMenuSwitchesAndResets() {
        val menu = open(R.id.developersMenuFragment) as DevelopersMenuFragment
        val container = menu.requireView() as LinearLayout
        val rows = (0 until container.childCount).map { container.getChildAt(it) }.filterIsInstance<DeveloperItemView>()
        fun row(title: String) = rows.single { it.findViewById<TextView>(R.id.titleView).text.toString() == title }
        assertEquals(10, rows.size)

        val sensitive = row("Sensitive content").findViewById<SwitchCompat>(R.id.switcherView)
        assertEquals(root.getSettingsRepository().isSensitiveContentUnlocked(), sensitive.isChecked)
        val before = sensitive.isChecked
        sensitive.isChecked = !before
        assertEquals(!before, root.getSettingsRepository().isSensitiveContentUnlocked())
        sensitive.isChecked = before

        row("Reset stories progress").performClick()
        until { ShadowToast.getTextOfLatestToast() == "Stories progress was reset" }
        row("Reset lifetime purchase").performClick()
        assertEquals("Lifetime Purchase reset", ShadowToast.getTextOfLatestToast())
        assertEquals(root.getSettingsRepository().getUserId(),
            row("User id").findViewById<TextView>(R.id.callerInfoView).text.toString())
    }

    @Test
    fun thePaywallShowsThePlansWithPricesAndABuyEndsUnpaid() {
        connectBilling()
        val paywall = open(R.id.subscriptionFragment) as SubscriptionFragment
        val plans = paywall.requireView().findViewById<SubscriptionPlansView>(R.id.subscription_plans)
        until { plans.findViewById<View>(1) != null }
        fun price(index: Int) = plans.findViewById<View>(index).findViewById<TextView>(R.id.tv_price).text.toString()
        assertEquals("$2.99", price(0))
        assertEquals("$39.99", price(1))
        assertEquals("Monthly", plans.findViewById<View>(0).findViewById<TextView>(R.id.tv_pricing_name).text.toString())

        plans.findViewById<View>(1).performClick()
        val confirm = paywall.requireView().findViewById<View>(R.id.btn_confirm)
        assertTrue(confirm.isEnabled)
        confirm.performClick()
        until { paywall.viewModel.billingDisposable != null }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Nobody can pay here: the screen stays and nothing was bought.
        assertEquals(R.id.subscriptionFragment, currentDestination())
        assertTrue(io { root.getPurchaseManager().getPurchaseUpdates().blockingFirst() } == PurchaseType.Unknown)
        // Closing the paywall unpaid offers the lifetime purchase.
        paywall.requireView().findViewById<View>(R.id.btn_close).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.fatalityFragment, currentDestination())
    }

    @Test
    fun theLifetimeOfferShowsItsPrice() {
        connectBilling()
        val fatality = open(R.id.fatalityFragment) as FatalityFragment
        val price = fatality.requireView().findViewById<TextView>(R.id.tv_price)
        until { price.text.isNotEmpty() }
        assertEquals("Now $9.99", price.text.toString())
        assertTrue(fatality.requireView().findViewById<TextView>(R.id.tv_regular_price).text.startsWith("Regular price"))

        fatality.requireView().findViewById<View>(R.id.btn_confirm).performClick()
        until { fatality.viewModel.billingDisposable != null }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(R.id.fatalityFragment, currentDestination())
    }

    private companion object {
        const val FeedbackSentFragmentName = "com.veltelio.after11pm.presentation.settings.fragments.FeedbackSentFragment"
    }
}
