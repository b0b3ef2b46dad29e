/*
 * Holds one JSON setting, showRateUsEachCompletedEpisode, which defaults to 0 when absent; DEFAULT
 * is the instance with that default.
 */
package com.veltelio.after11pm.data.firebase.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AppConfigJsonModel(
    @Json(name = "showRateUsEachCompletedEpisode")
    val showRateUsEachCompletedEpisode: Int = 0
) {
    companion object {
        val DEFAULT = AppConfigJsonModel()
    }
}
