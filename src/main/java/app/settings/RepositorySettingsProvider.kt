package app.settings

import android.content.Context
import app.content.TrackingInfo
import app.provider2.ItemsSource
import ei.t_2
import n5.SettingsRepository
import android.provider.Settings

class RepositorySettingsProvider(
        val context: Context,
        val settingsRepository: SettingsRepository
) : ItemsSource {
    /**
     * Each call returns a new Single that reads the ids when subscribed.
     */
    override fun items(): t_2<TrackingInfo> = t_2.fromCallable<TrackingInfo> {
        // The device id is the stored one, else this device's Android id, stored for next time.
        val deviceId = settingsRepository.getDeviceId().ifEmpty {
            Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID).orEmpty()
                .also { settingsRepository.setDeviceId(it) }
        }
        TrackingInfo(deviceId, settingsRepository.getAdId())
    }
}
