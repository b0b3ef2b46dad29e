package app.injection

import app.tracking.Analytics
import app.audio.AudioPlayer
import app.concurrency.DispatchingExecutor
import app.concurrency.ScopeProvider
import app.episode.EpisodeViewModel
import app.image.ImageScaleResolver
import app.image.ResourceManager
import app.domain.init.AppInitializer
import app.domain.notifications.LocalNotificationsManager
import app.provider2.ItemsSource
import app.provider3.DataProvider
import paywall.PurchaseManager
import domain.ConfigRepository
import domain.SettingsRepository
import app.domain.StoriesRepository
import app.settings2.ContentSettings
import app.time.TimeProvider
import connectivity.ConnectivityProvider
import androidx.work.WorkerFactory
import billing.BillingFlow

/**
 * Pick a getter by the type it returns rather than by its name; for example, getAudioPlayer yields
 * AudioPlayer, and so does getStoryRepository, while getImageLoader yields Analytics. The first
 * getters carry the names the activity component calls them by; each of them hands on to the one
 * named after its type, below.
 */
interface ComponentProvider{
    // The names the activity component's wrapper also calls: the purchase manager, and the
    // connectivity provider under the type its given name has.
    fun getChatRepository(): PurchaseManager = getPurchaseManager()
    fun getAnalyticsTracker(): tracking.AnalyticsTracker = getMediaRepository() as tracking.AnalyticsTracker
    fun getUserRepository(): ScopeProvider
    fun getSettingsStore(): SettingsRepository
    fun getPlaybackController(): EpisodeViewModel
    fun getDownloadManager(): LocalNotificationsManager
    fun getCacheStore(): ConfigRepository
    fun getNetworkClient(): DataProvider
    fun getImageLoader(): Analytics
    fun getSubscriptionManager(): ImageScaleResolver
    fun getNotificationHelper(): ResourceManager
    fun getPermissionChecker(): TimeProvider
    fun getEffectLoader(): StoriesRepository
    fun getStoryRepository(): AudioPlayer
    fun getCallRepository(): ContentSettings
    fun getSessionStore(): BillingFlow
    fun getPreviewRepository(): DispatchingExecutor
    fun getPurchaseManager(): PurchaseManager
    fun getScopeProvider(): ScopeProvider
    fun getItemsSource(): ItemsSource
    fun getSettingsRepository(): SettingsRepository
    fun getEpisodeViewModel(): EpisodeViewModel
    fun getLocalNotificationsManager(): LocalNotificationsManager
    fun getConfigRepository(): ConfigRepository
    fun getDataProvider(): DataProvider
    fun getMediaRepository(): ConnectivityProvider
    fun getAnalytics(): Analytics
    fun getImageScaleResolver(): ImageScaleResolver
    fun getResourceManager(): ResourceManager
    fun getTimeProvider(): TimeProvider
    fun getWorkerFactory(): WorkerFactory
    fun getAppInitializer(): AppInitializer
    fun getStoriesRepository(): StoriesRepository
    fun getAudioPlayer(): AudioPlayer
    fun getContentSettings(): ContentSettings
    fun getBillingFlow(): BillingFlow
    fun getDispatchingExecutor(): DispatchingExecutor
}
