/*
 * Carries a feedback message with device, app and user identifiers. Only email is optional: it may
 * be null or omitted. The other six strings are required.
 */
package com.veltelio.after11pm.data.api.models.feed

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class FeedbackApiModel(
  @Json(name = "email") val email: String? = null,
  @Json(name = "deviceId") val deviceId: String,
  @Json(name = "appVersion") val appVersion: String,
  @Json(name = "modelIdentifier") val modelIdentifier: String,
  @Json(name = "message") val message: String,
  @Json(name = "userId") val userId: String,
  @Json(name = "appId") val appId: String,
)
