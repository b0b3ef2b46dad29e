package app.injection

import app.analytics.Analytics
import app.audio.AudioPlayer
import app.concurrency.DispatchingExecutor
import app.concurrency.ScopeProvider
import app.episode.EpisodeViewModel
import app.image.ImageScaleResolver
import app.image.ResourceManager
import app.localization.Localization
import app.notifications.LocalNotificationsManager
import app.provider2.ItemsSource
import app.provider3.DataProvider
import app.query.QuerySelector
import app.repository.ConfigRepository
import app.repository.SettingsRepository
import app.repository.StoriesRepository
import app.settings2.ContentSettings
import app.time.TimeProvider
import app.tracking.AnalyticsTracker
import billing.BillingFlow
import y1.s_2

/**
 * Pick a getter by the type it returns rather than by its name; for example, getAudioPlayer yields
 * s_2 while getStoryRepository yields AudioPlayer, and getImageLoader yields Analytics.
 */
interface ComponentProvider{
    fun getChatRepository(): QuerySelector
    fun getUserRepository(): ScopeProvider
    fun getMediaRepository(): ItemsSource
    fun getSettingsStore(): SettingsRepository
    fun getPlaybackController(): EpisodeViewModel
    fun getDownloadManager(): LocalNotificationsManager
    fun getCacheStore(): ConfigRepository
    fun getNetworkClient(): DataProvider
    fun getAnalyticsTracker(): AnalyticsTracker
    fun getImageLoader(): Analytics
    fun getSubscriptionManager(): ImageScaleResolver
    fun getNotificationHelper(): ResourceManager
    fun getPermissionChecker(): TimeProvider
    fun getAudioPlayer(): s_2
    fun getLocalization(): Localization
    fun getEffectLoader(): StoriesRepository
    fun getStoryRepository(): AudioPlayer
    fun getCallRepository(): ContentSettings
    fun getSessionStore(): BillingFlow
    fun getPreviewRepository(): DispatchingExecutor
}
