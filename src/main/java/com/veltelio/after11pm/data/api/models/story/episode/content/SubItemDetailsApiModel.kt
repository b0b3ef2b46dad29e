/*
 * Holds a title and a body, both required non-null strings, that Moshi maps to json keys of the
 * same names.
 */
package com.veltelio.after11pm.data.api.models.story.episode.content

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class SubItemDetailsApiModel(
        @Json(name = "title")
        val title: String,
        @Json(name = "body") val body: String
)
