/*
 * A transition of some TransitionType toward destinationId, which defaults to an empty string when
 * the constructor gets no value for it.
 */
package com.veltelio.after11pm.data.api.models.story.episode

import ai.j_2
import ai.m_2

@m_2(generateAdapter = true)
data class NavigationTransitionApiModel(
    @j_2(name = "type") val type: TransitionType,
    @j_2(name = "itemId")val destinationId : String = ""
){
    enum class TransitionType(val code: Int){
        Unknown(-1),
        Internal(0),
        Global(1),
        Success(2),
        Fail(3)
    }
}
