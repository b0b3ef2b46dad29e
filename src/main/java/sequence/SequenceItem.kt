package sequence

import app.story.Asset
import com.veltelio.after11pm.domain.model.episode.SubItem

/**
 * One slide of a sequence episode: an image shown for a fixed time or a video played to its end.
 */
sealed class SequenceItem {
    data class Image(val id: String, val asset: Asset, val subItem: SubItem?) : SequenceItem()
    data class Video(val id: String, val asset: Asset, val subItem: SubItem?) : SequenceItem()
    object Unknown : SequenceItem()
}
