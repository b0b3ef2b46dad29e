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
 * Each getter is named after the type it returns.
 */
interface ComponentProvider{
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
