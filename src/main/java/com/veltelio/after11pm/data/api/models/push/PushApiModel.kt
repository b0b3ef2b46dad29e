/*
 * Holds a push message's title and body, with its identifier read from the JSON key pushId into
 * id.
 */
package com.veltelio.after11pm.data.api.models.push

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PushApiModel(
    @Json(name = "pushId") val id: String,
    @Json(name = "title") val title: String,
    @Json(name = "body") val body: String
)
