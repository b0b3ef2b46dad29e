package sequence

import app.story.Asset
import com.veltelio.after11pm.domain.model.episode.SubItem

sealed class SequenceItem {
    data class Text(val id: String, val asset: Asset, val subItem: SubItem?) : SequenceItem()
    data class Choice(val id: String, val asset: Asset, val subItem: SubItem?) : SequenceItem()
    object Unknown : SequenceItem()
}
