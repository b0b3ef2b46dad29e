/*
 * Holds four notFinishedEpisodePushDelay values and an intervalBetweenNotifications value, read
 * from JSON as longs. Each one defaults to -1 when absent, and DEFAULT is the instance with all
 * five at -1.
 */
package com.veltelio.after11pm.data.firebase.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LocalNotificationsJsonModel(
  @Json(name = "notFinishedEpisodePushDelay_1")
  val notFinishedEpisodePushDelay_1: Long = -1L,
  @Json(name = "notFinishedEpisodePushDelay_2")
  val notFinishedEpisodePushDelay_2: Long = -1L,
  @Json(name = "notFinishedEpisodePushDelay_3")
  val notFinishedEpisodePushDelay_3: Long = -1L,
  @Json(name = "notFinishedEpisodePushDelay_4")
  val notFinishedEpisodePushDelay_4: Long = -1L,
  @Json(name = "intervalBetweenNotifications")
  val intervalBetweenNotifications: Long = -1L
) {
  companion object {
    val DEFAULT = LocalNotificationsJsonModel()
  }
}
