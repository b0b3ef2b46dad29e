/*
 * Stores user settings and identifiers in one SharedPreferences instance. Most getters read the
 * preference on every call and fall back to a fixed default. Setters write through the androidx
 * edit extension, which applies the change without a synchronous commit. The user id, source,
 * device id and ad id are also mirrored in an ApplicationInfo snapshot built in init from the
 * stored values, the build info and the device fields. Each of those four setters swaps in an
 * updated copy of the snapshot before writing the preference, and getUserInfo returns the current
 * snapshot.
 */
package app.repository

import android.content.SharedPreferences
import android.os.Build
import androidx.core.content.edit
import app.content.AppBuildInfo
import app.content.ApplicationInfo
import domain.SettingsRepository
import time.TimeProvider

class SharedPrefsUserPreferences(
  private val preferences: SharedPreferences,
  buildInfo: AppBuildInfo,
  private val timeProvider: TimeProvider
) : SettingsRepository {

  /**
   * getString returns the default "" only when the key is absent, and orEmpty also turns a null
   * from the platform type into "".
   */
  override fun getUserId() = preferences.getString(KEY_USER_ID, "").orEmpty()

  private fun getUserSource() = preferences.getString(KEY_USER_SOURCE, "").orEmpty()

  override fun getDeviceId() = preferences.getString(KEY_DEVICE_ID, "").orEmpty()

  override fun getAdId() = preferences.getString(KEY_AD_ID, "").orEmpty()

  // Read once on creation; later changes are not picked up
  private val analyticsEnabled: Boolean = preferences.getBoolean(KEY_ANALYTICS_ENABLED, true)

  private val remoteConfigEnabled: Boolean = preferences.getBoolean(KEY_REMOTE_CONFIG_ENABLED, true)

  /**
   * Assigned in init and afterwards only replaced, never mutated, by the id setters, so an
   * instance already returned by getUserInfo keeps its earlier values.
   */
  private var userInfo: ApplicationInfo

  init {
    // Reads preferences directly, so ids stored before construction seed the snapshot. On SDK 34,
    // deviceInfo becomes "device,manufacturer,model,34 SDK" built from the Build fields, and it is
    // passed on as the model identifier.
    userInfo = ApplicationInfo(
      userId = getUserId(),
      userSource = getUserSource(),
      deviceId = getDeviceId(),
      applicationId = buildInfo.applicationId,
      applicationVersion = buildInfo.appVersion,
      adId = getAdId(),
      deviceInfo = "${Build.DEVICE},${Build.MANUFACTURER},${Build.MODEL}," + "${Build.VERSION.SDK_INT} SDK"
    )
  }

  override fun isAnalyticsEnabled() = analyticsEnabled

  override fun setUserId(userId: String) {
    // The snapshot is updated before the write, so getUserInfo reflects the new id at once even
    // though the preference write is applied asynchronously.
    userInfo = userInfo.copy(userId = userId)
    preferences.edit {
      putString(KEY_USER_ID, userId)
    }
  }

  override fun setUserSource(source: String) {
    userInfo = userInfo.copy(userSource = source)
    preferences.edit {
      putString(KEY_USER_SOURCE, source)
    }
  }

  override fun setDeviceId(deviceId: String?) {
    // A null deviceId removes the key, so getDeviceId returns "" and userInfo keeps "".
    userInfo = userInfo.copy(deviceId = deviceId.orEmpty())
    preferences.edit {
      putString(KEY_DEVICE_ID, deviceId)
    }
  }

  override fun setAdId(adId: String) {
    userInfo = userInfo.copy(adId = adId)
    preferences.edit {
      putString(KEY_AD_ID, adId)
    }
  }

  /**
   * An instance property declared after init. init does not read it, and it would still be null
   * there if it did.
   */
  private val KEY_IS_FIRST_OPEN = "first_open"

  /**
   * Returns true until markFirstOpenDone stores false, and true again if the key is later cleared.
   */
  override fun isFirstOpen(): Boolean {
    return preferences.getBoolean(KEY_IS_FIRST_OPEN, true)
  }

  override fun markFirstOpenDone() {
    preferences.edit {
      putBoolean(KEY_IS_FIRST_OPEN, false)
    }
  }

  override fun shouldAskRateUs(): Boolean {
    // Inverts the stored app_rated flag: true until setAppRated has stored true, then false while
    // that value stays stored.
    return preferences.getBoolean(KEY_RATE_US, false).not()
  }

  override fun setAppRated() {
    preferences.edit {
      putBoolean(KEY_RATE_US, true)
    }
  }

  private val KEY_RATE_US_SHOW_SCORE = "rate_us_show_score"

  /**
   * Returns 0 until setRateUsShowScore is first called, and the score is stored exactly as given,
   * with no range check.
   */
  override fun getRateUsShowScore(): Int {
    return preferences.getInt(KEY_RATE_US_SHOW_SCORE, 0)
  }

  override fun setRateUsShowScore(score: Int) {
    preferences.edit {
      putInt(KEY_RATE_US_SHOW_SCORE, score)
    }
  }

  override fun isProfileTooltipEnabled(): Boolean {
    return preferences.getBoolean(KEY_PROFILE_TOOLTIP_ENABLED, true)
  }

  override fun disableProfileTooltip() {
    preferences.edit {
      putBoolean(KEY_PROFILE_TOOLTIP_ENABLED, false)
    }
  }

  override fun setNotificationPermissionRequested() {
    preferences.edit {
      putBoolean(KEY_PUSH_PERMISSION_REQUESTED, true)
    }
  }

  override fun isNotificationPermissionRequested(): Boolean {
    return preferences.getBoolean(KEY_PUSH_PERMISSION_REQUESTED, false)
  }

  override fun setDevModeAdsEnabled(enabled: Boolean) {
    preferences.edit {
      putBoolean(KEY_DEV_MODE_ADS_ENABLED, enabled)
    }
  }

  override fun isDevModeAdsEnabled(): Boolean {
    // Defaults to true, so dev-mode ads count as enabled until setDevModeAdsEnabled stores false.
    return preferences.getBoolean(KEY_DEV_MODE_ADS_ENABLED, true)
  }

  override fun setAnalyticsEnabled(analyticsEnabled: Boolean) {
    preferences.edit {
      putBoolean(KEY_ANALYTICS_ENABLED, analyticsEnabled)
    }
  }

  override fun setLocalNotificationShowTime(time: Long) {
    preferences.edit {
      putLong(KEY_LOCAL_NOTIFICATION_SHOW_TIME, time)
    }
  }

  override fun getLocalNotificationShowTime(): Long {
    // Returns 0 when no show time has been stored yet.
    return preferences.getLong(KEY_LOCAL_NOTIFICATION_SHOW_TIME, 0)
  }

  override fun setSensitiveContentUnlocked(isUnlocked: Boolean) {
    preferences.edit {
      putBoolean(KEY_SENSITIVE_CONTENT_UNLOCKED, isUnlocked)
    }
  }

  override fun isSensitiveContentUnlocked(): Boolean {
    return preferences.getBoolean(KEY_SENSITIVE_CONTENT_UNLOCKED, false)
  }

  /**
   * A null token removes the key, after which getPushToken returns "not ready" again, the same as
   * before any token was stored.
   */
  override fun setPushToken(token: String?) {
    preferences.edit {
      putString(KEY_PUSH_TOKEN, token)
    }
  }

  override fun getPushToken(): String {
    return preferences.getString(KEY_PUSH_TOKEN, "not ready").orEmpty()
  }

  override fun setIncludeDraftContent(include: Boolean) {
    preferences.edit {
      putBoolean(KEY_INCLUDE_DRAFT_CONTENT, include)
    }
  }

  override fun isIncludeDraftContent(): Boolean {
    return preferences.getBoolean(KEY_INCLUDE_DRAFT_CONTENT, false)
  }

  override fun setIncludeInactiveContent(include: Boolean) {
    preferences.edit {
      putBoolean(KEY_INCLUDE_INACTIVE_CONTENT, include)
    }
  }

  override fun isIncludeInactiveContent(): Boolean {
    return preferences.getBoolean(KEY_INCLUDE_INACTIVE_CONTENT, false)
  }

  /**
   * Stores the time value of timeProvider.now() as a Long, and getUserUpdateTime returns 0 until
   * this has been called once.
   */
  override fun setUserUpdateTime() {
    preferences.edit {
      putLong(KEY_USER_UPDATE_TIME, timeProvider.now().time)
    }
  }

  override fun getUserUpdateTime(): Long {
    return preferences.getLong(KEY_USER_UPDATE_TIME, 0)
  }

  override fun getUserInfo(): ApplicationInfo {
    return userInfo
  }

  /**
   * Renaming any key here leaves the values under the old name unreachable, and the matching
   * getters fall back to their defaults.
   */
  private companion object {
    const val KEY_LOCAL_NOTIFICATION_SHOW_TIME = "Local_notification_show_time"

    const val KEY_USER_ID = "userId"

    const val KEY_USER_SOURCE = "userSource"

    const val KEY_DEVICE_ID = "deviceId"

    const val KEY_AD_ID = "adId"

    const val KEY_ANALYTICS_ENABLED = "analyticsEnabled"

    const val KEY_REMOTE_CONFIG_ENABLED = "remoteConfigEnabled"

    const val KEY_RATE_US = "app_rated"

    const val KEY_PROFILE_TOOLTIP_ENABLED = "profile_tooltip_enabled"

    const val KEY_PUSH_PERMISSION_REQUESTED = "notification_permission_requested"

    const val KEY_DEV_MODE_ADS_ENABLED = "dev_mode_ads_enabled"

    const val KEY_SENSITIVE_CONTENT_UNLOCKED = "sensitive_content_unlocked"

    const val KEY_PUSH_TOKEN = "push_token"

    const val KEY_INCLUDE_DRAFT_CONTENT = "include_draft_content"

    const val KEY_INCLUDE_INACTIVE_CONTENT = "include_inactive_content"

    const val KEY_USER_UPDATE_TIME = "user_update_time"
  }
}

/** The application info, with the model identifier under the argument name the preferences pass it by. */
private fun ApplicationInfo(
  userId: String,
  userSource: String,
  deviceId: String,
  applicationId: String,
  applicationVersion: String,
  adId: String,
  deviceInfo: String
) = ApplicationInfo(
  userId = userId,
  userSource = userSource,
  deviceId = deviceId,
  applicationId = applicationId,
  applicationVersion = applicationVersion,
  adId = adId,
  modelIdentifier = deviceInfo
)
