package app.settings

import android.content.Context
import app.content.TrackingInfo
import app.provider2.ItemsSource
import domain.SettingsRepository
import io.reactivex.rxjava3.core.Single

class RepositorySettingsProvider(
        val context: Context,
        val settingsRepository: SettingsRepository
) : ItemsSource {
    /**
     * Each call returns a new Single that reads the device id and the ad id from the repository
     * when it is subscribed.
     */
    override fun items(): Single<TrackingInfo> =
        Single.fromCallable { TrackingInfo(settingsRepository.getDeviceId(), settingsRepository.getAdId()) }
}
