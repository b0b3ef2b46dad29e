/*
 * Pairs a root item id with its navigation items, which the JSON holds under the key items.
 */
package com.veltelio.after11pm.data.api.models.story.episode

import ai.j_2
import ai.m_2

@m_2(generateAdapter = true)
data class NavigationApiModel(
    @j_2(name = "rootItemId") val rootItemId: String,
    @j_2(name = "items") val navigationItems: List<NavigationItemApiModel>
)
