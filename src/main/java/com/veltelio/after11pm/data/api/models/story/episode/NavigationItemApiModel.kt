/*
 * One navigation item: its itemId and the list of transitions attached to it.
 */
package com.veltelio.after11pm.data.api.models.story.episode

import ai.j_2
import ai.m_2

@m_2(generateAdapter = true)
data class NavigationItemApiModel(
    @j_2(name = "itemId") val itemId: String,
    @j_2(name = "transitions") val transitions: List<NavigationTransitionApiModel>
)
