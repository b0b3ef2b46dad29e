/*
 * Builds a domain SubItem from a stored sub item wrapper. The type ordinal picks the SubItem.Type,
 * the optional extra goes through the asset pair mapper, and the detail rows go through the title
 * mapper.
 */
package app.mapper2

import app.bridge.BaseConverter
import com.veltelio.after11pm.domain.model.episode.SubItem
import kotlin.NoWhenBranchMatchedException
import enums.ItemTypes
import relation.SubItemWrapper
import episode.model.SubItemDetails
import episode.model.SubItemExtra

class SubItemMapper2(
    private val subItemExtraMapper: AssetPairMapper,
    private val subItemDetailsMapper: TitleMapper,
) : BaseConverter<SubItemWrapper, SubItem>() {

    override fun convert(from: SubItemWrapper): SubItem {
        // Example: stored ordinal 4 gives SubItem.Type.Choice, and ChatMessageMapper fills in that
        // sub item's choices after this returns.
        return SubItem(
            id = from.subItem.id,
            // the sub item type is stored by its ordinal
            type = when (ItemTypes.index(from.subItem.type)) {
                // Ordinals 0 to 7 cover every listed type, and any other ordinal throws
                // NoWhenBranchMatchedException, so a new stored type needs its own branch here.
                0 -> SubItem.Type.Unknown
                1 -> SubItem.Type.AudioCall
                2 -> SubItem.Type.Blocker
                3 -> SubItem.Type.VideoCall
                4 -> SubItem.Type.Choice
                5 -> SubItem.Type.StoryBlocker
                6 -> SubItem.Type.ChatBlocker
                7 -> SubItem.Type.Paywall
                else -> throw NoWhenBranchMatchedException()
            },
            subItemExtra = from.extra?.let { subItemExtraMapper.convert(it) },
            items = subItemDetailsMapper.mapList(from.details)
        )
    }
}

/**
 * SubItem under the parameter names this mapper gives it: subItemExtra is extra and items
 * details. It hands on to SubItem's constructor.
 */
private fun SubItem(
    id: String,
    type: SubItem.Type,
    subItemExtra: SubItemExtra?,
    items: List<SubItemDetails>,
) = com.veltelio.after11pm.domain.model.episode.SubItem(
    id = id,
    type = type,
    extra = subItemExtra,
    details = items,
)
