/*
 * Groups content, subscription, notification, monetization and app settings into one immutable
 * tree of data classes, with one nested class per section. The extension properties at the end of
 * the file read the four underscored delay fields and return them under names without underscores.
 * They hold no state of their own.
 */
package app.content

data class Config(
    val contentSkipSensitive: Boolean,
    val ignoreSubscription: Boolean,
    @JvmField
    val localNotifications: LocalNotifications,
    val monetizationConfig: MonetizationConfig,
    val appConfig: AppConfig
) {

    data class LocalNotifications(
        val notFinishedEpisodePushDelay_1: Long,
        val notFinishedEpisodePushDelay_2: Long,
        val notFinishedEpisodePushDelay_3: Long,
        val notFinishedEpisodePushDelay_4: Long,
        @JvmField
        val intervalBetweenNotifications: Long
    )

    /**
     * Sets ad frequency as a count of messages, plus transition screen and auto-loading durations
     * held as Float.
     */
    data class MonetizationConfig(
        val numberOfMessagesBeforeAdDisplay: Int,
        val transitionScreenDuration: Float,
        val transitionScreenEnabled: Boolean,
        val messageAutoLoadingDuration: Float
    )

    /**
     * Holds one Int setting, counted per completed episode, for the rate-us prompt.
     */
    data class AppConfig(
        val showRateUsEachCompletedEpisode: Int
    )
}

// The delays under the names the notification worker reads them by.
val Config.LocalNotifications.notFinishedEpisodePushDelay1: Long get() = notFinishedEpisodePushDelay_1

val Config.LocalNotifications.notFinishedEpisodePushDelay2: Long get() = notFinishedEpisodePushDelay_2

val Config.LocalNotifications.notFinishedEpisodePushDelay3: Long get() = notFinishedEpisodePushDelay_3

val Config.LocalNotifications.notFinishedEpisodePushDelay4: Long get() = notFinishedEpisodePushDelay_4
