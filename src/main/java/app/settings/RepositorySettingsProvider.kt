package app.settings

import android.content.Context
import app.content.TrackingInfo
import app.provider2.ItemsSource
import ei.t_2
import n5.SettingsRepository
import o2.RemoteConfigSyncCallable

class RepositorySettingsProvider(
        val context: Context,
        val settingsRepository: SettingsRepository
) : ItemsSource<TrackingInfo> {
    /**
     * Each call returns a new t_2 built around a fresh RemoteConfigSyncCallable bound to this
     * provider.
     */
    override fun items(): t_2<TrackingInfo> = t_2.d<TrackingInfo>(RemoteConfigSyncCallable(this, 2))
}
