package domain

import app.content.ApplicationInfo

interface SettingsRepository {
    fun getUserId(): String
    fun getDeviceId(): String
    fun getAdId(): String
    fun isAnalyticsEnabled(): Boolean
    fun setUserId(userId: String)
    fun setUserSource(source: String)
    fun setDeviceId(deviceId: String?)
    fun setAdId(adId: String)
    fun isFirstOpen(): Boolean
    fun markFirstOpenDone()
    fun shouldAskRateUs(): Boolean
    fun setAppRated()
    fun getRateUsShowScore(): Int
    fun setRateUsShowScore(score: Int)
    fun isProfileTooltipEnabled(): Boolean
    fun disableProfileTooltip()
    fun setNotificationPermissionRequested()
    fun isNotificationPermissionRequested(): Boolean
    fun setDevModeAdsEnabled(enabled: Boolean)
    fun isDevModeAdsEnabled(): Boolean
    fun setAnalyticsEnabled(analyticsEnabled: Boolean)
    fun setLocalNotificationShowTime(time: Long)
    fun getLocalNotificationShowTime(): Long
    fun setSensitiveContentUnlocked(isUnlocked: Boolean)
    fun isSensitiveContentUnlocked(): Boolean
    fun setPushToken(token: String?)
    fun getPushToken(): String
    fun setIncludeDraftContent(include: Boolean)
    fun isIncludeDraftContent(): Boolean
    fun setIncludeInactiveContent(include: Boolean)
    fun isIncludeInactiveContent(): Boolean
    fun setUserUpdateTime()
    fun getUserUpdateTime(): Long
    fun getUserInfo(): ApplicationInfo

    // The names the use cases and providers call these by.
    fun getProfile(): ApplicationInfo = getUserInfo()
    fun getApplicationInfo(): ApplicationInfo = getUserInfo()
    fun getLaunchCount(): Int = getRateUsShowScore()
    fun setLaunchCount(count: Int) = setRateUsShowScore(count)
    fun getLastUpdateTime(): Long = getUserUpdateTime()
    fun getLastNotificationTime(): Long = getLocalNotificationShowTime()

    /**
     * The names the feed screen reads and records the notification permission by. Notifications
     * count as set up once the permission was asked for; asking again is left to the system
     * settings.
     */
    fun isNotificationsEnabled(): Boolean = isNotificationPermissionRequested()

    fun markNotificationPermissionRequested() = setNotificationPermissionRequested()

    /**
     * Brings the stored flag in line when no request is needed (before Android 13, or once asked):
     * the permission counts as handled.
     */
    fun syncNotificationSettings() = setNotificationPermissionRequested()
}
