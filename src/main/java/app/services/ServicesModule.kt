package app.services

import android.content.Context
import app.repository.RemoteConfigRepository
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * Module of the root component: Firebase Remote Config with the app's defaults. Until a fetch has
 * been activated the JSON sections read "{}", which RemoteConfigRepository decodes to their
 * DEFAULT models, and the two flags read false.
 */
class ServicesModule {

    fun provideRemoteConfig(context: Context): FirebaseRemoteConfig {
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        remoteConfig.setDefaultsAsync(
            mapOf<String, Any>(
                RemoteConfigRepository.LOCAL_NOTIFICATIONS_CONFIG_KEY to "{}",
                RemoteConfigRepository.ADS_MONETIZATION_KEY to "{}",
                RemoteConfigRepository.APP_CONFIGURATION_KEY to "{}",
                RemoteConfigRepository.SKIP_SENSITIVE_CONTENT_KEY to false,
                RemoteConfigRepository.SUBSCRIPTION_IGNORE_KEY to false
            )
        )
        return remoteConfig
    }
}
