package com.veltelio.after11pm

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.di.ActivityComponentImpl
import app.di.factory.PremiumCheckUseCase
import app.di.factory.UserRatedUseCase
import app.image.ResourceManager
import app.tracking.Analytics
import billing.BillingFlow
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import component.ActivityComponent
import connectivity.ConnectivityProvider
import di.ComponentHostProvider
import domain.SettingsRepository
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Provider
import subcomponent.ComponentBuilder

/**
 * The one activity: builds the activity component from the App's root component, injects itself,
 * and hosts the nav host fragment whose screens the component builds.
 */
class MainActivity : AppCompatActivity(), ComponentHostProvider {

    lateinit var analytics: Analytics
    lateinit var settingsRepository: SettingsRepository
    lateinit var resourceManager: ResourceManager
    lateinit var analyticsTracker: ConnectivityProvider
    lateinit var premiumCheckUseCase: PremiumCheckUseCase
    lateinit var userRatedUseCase: UserRatedUseCase
    lateinit var billingFlow: BillingFlow
    lateinit var appUpdateManager: AppUpdateManager

    /** Lives as long as the activity: the rate-us prompt and the rated flag go here. */
    val compositeDisposable = CompositeDisposable()

    val disposables: CompositeDisposable
        get() = compositeDisposable

    /** Whether the rate-us prompt is due (the feed asks once it shows). */
    val canShowRateUsDialog: PremiumCheckUseCase
        get() = premiumCheckUseCase

    private lateinit var activityComponent: ActivityComponent

    fun appComponent(): ActivityComponent = activityComponent

    override fun componentProvider(): Provider<ComponentBuilder> =
        Provider { activityComponent.activityComponentBuilder() }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The nav host fragment asks for the component in its onCreate, which super.onCreate may
        // already run when it restores the fragments.
        activityComponent = ActivityComponentImpl(app.di.AppComponent((application as App).appComponent))
        activityComponent.injectMainActivity(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // The store's products and purchases are fetched while the activity lives.
        billingFlow.startConnection()
        appUpdateManager = AppUpdateManagerFactory.create(this)
        appUpdateManager.appUpdateInfo.addOnSuccessListener { info -> startUpdate(info) }
    }

    override fun onResume() {
        super.onResume()
        // An immediate update started earlier is resumed; a flexible one that finished
        // downloading is installed.
        appUpdateManager.appUpdateInfo.addOnSuccessListener { info ->
            if (info.updateAvailability() == AppUpdateInfo.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                appUpdateManager.startUpdateFlowForResult(info, IMMEDIATE, this, UPDATE_REQUEST)
            } else if (info.installStatus() == AppUpdateInfo.INSTALL_DOWNLOADED) {
                onUpdateDownloaded()
            }
        }
    }

    override fun onDestroy() {
        compositeDisposable.clear()
        billingFlow.endConnection()
        super.onDestroy()
    }

    /**
     * Nothing is requested unless an update is available: an immediate one when its priority is
     * at least 4 and the store allows it, a flexible one otherwise.
     */
    private fun startUpdate(info: AppUpdateInfo) {
        if (info.updateAvailability() == AppUpdateInfo.UPDATE_AVAILABLE) {
            if (info.updatePriority() >= 4 && info.isUpdateTypeAllowed(IMMEDIATE)) {
                appUpdateManager.startUpdateFlowForResult(info, IMMEDIATE, this, UPDATE_REQUEST)
            } else if (info.isUpdateTypeAllowed(FLEXIBLE)) {
                appUpdateManager.startUpdateFlowForResult(info, FLEXIBLE, this, UPDATE_REQUEST)
            }
        }
    }

    fun onUpdateDownloaded() {
        appUpdateManager.completeUpdate()
    }

    companion object {
        private const val FLEXIBLE = 0
        private const val IMMEDIATE = 1
        private const val UPDATE_REQUEST = 1
    }
}
