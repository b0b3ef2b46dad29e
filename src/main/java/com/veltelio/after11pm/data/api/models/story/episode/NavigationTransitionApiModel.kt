package com.veltelio.after11pm.data.api.models.story.episode

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NavigationTransitionApiModel(
    @Json(name = "type") val type: TransitionType,
    @Json(name = "itemId")val destinationId : String = ""
){
    /**
     * Unknown carries -1; the other entries number 0 to 3 in declaration order.
     */
    enum class TransitionType(val code: Int){
        Unknown(-1),
        Internal(0),
        Global(1),
        Success(2),
        Fail(3)
    }
}
