/*
 * Holds one read-more list entry: its id, type number, expanded flag, text and optional SubItem.
 */
package model

import com.veltelio.after11pm.domain.model.episode.SubItem

class ReadMoreItem(
    val id: String,
    val type: Int,
    val isExpanded: Boolean,
    val text: String,
    val subItem: SubItem?
)
