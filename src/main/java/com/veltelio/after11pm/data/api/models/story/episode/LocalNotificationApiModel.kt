/*
 * Holds a notification's id, read from the JSON key pushId, along with its body and title, all
 * required.
 */
package com.veltelio.after11pm.data.api.models.story.episode

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class LocalNotificationApiModel(
    @Json(name = "pushId")
    val id: String,

    @Json(name = "body")
    val body: String,

    @Json(name = "title")
    val title: String
)
