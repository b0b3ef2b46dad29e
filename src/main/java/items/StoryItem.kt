/*
 * Immutable row of id, numeric type, enabled flag, asset and optional SubItem; not a data class,
 * so equality is by reference.
 */
package items

import com.veltelio.after11pm.domain.model.episode.SubItem
import app.story.Asset

class StoryItem(
    val id: String,
    val type: Int,
    val enabled: Boolean,
    val asset: Asset,
    val subItem: SubItem?
) {
}
