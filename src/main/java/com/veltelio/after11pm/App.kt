package com.veltelio.after11pm

import android.app.Application
import androidx.work.Configuration
import app.content.AppBuildInfo
import app.client.ClientModule
import app.core.CoreModule
import app.db.DateConverter
import app.injection.AppComponent
import app.provider.AppHolder
import app.provider.ConfigHolder
import app.provider.UserSession
import app.services.ServicesModule
import app.storage.StorageModule
import com.google.firebase.messaging.FirebaseMessaging
import com.instacart.library.truetime.TrueTime
import domain.SettingsRepository
import java.io.IOException
import image.ImageLoader

/**
 * Creates the root component once and starts what the whole process shares: the logging tree,
 * trusted time, the push token, and WorkManager (initialised on demand with the app's worker
 * factory).
 */
class App : Application(), Configuration.Provider {

    lateinit var appComponent: AppComponent

    lateinit var settingsRepository: SettingsRepository

    override fun onCreate() {
        super.onCreate()
        appComponent = AppComponent(
            AppHolder(this), StorageModule(), CoreModule(), ClientModule(),
            UserSession(getString(R.string.api_base_url), getString(R.string.api_token)), ImageLoader(), DateConverter(),
            ServicesModule(), ConfigHolder(AppBuildInfo()), CoreModule()
        )
        settingsRepository = appComponent.getSettingsRepository()
        appComponent.getAppInitializer().init()
        Thread({
            try {
                TrueTime.build().initialize()
            } catch (e: IOException) {
                // Trusted time stays uninitialised if the request does not complete.
            }
        }, "TrueTime").start()
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            // An unsuccessful token task is ignored, leaving any previously stored token in place.
            if (task.isSuccessful) {
                settingsRepository.setPushToken(task.result)
            }
        }
    }

    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().setWorkerFactory(appComponent.getWorkerFactory()).build()
}
