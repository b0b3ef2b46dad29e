/*
 * An Epoxy model for one episode row that extends EpisodeItemModel with chained setters. Each
 * setter calls onMutation before writing its field and returns this, so a controller can build a
 * row in one expression. getDefaultLayout and createNewHolder supply the row layout and a new
 * EpisodeItemHolder. equals and hashCode combine whatever the superclass compares with the title,
 * the download flags, the download progress and the reading progress.
 */
package app.episode.epoxy

import android.view.ViewParent
import com.airbnb.epoxy.EpoxyModel
import com.veltelio.after11pm.R

/**
 * The concrete episode row that Epoxy's annotation processor would generate from EpisodeItemModel
 * (its `EpisodeItemModel_`), with the setters FentaRioController calls. Equality covers the hashed
 * attributes, so a changed row is rebound; the click callbacks are left out of it.
 */
class EpisodeEpoxyModel : EpisodeItemModel() {

    override fun getDefaultLayout(): Int = R.layout.v_story_adapter_episode

    override fun createNewHolder(parent: ViewParent): EpisodeItemHolder = EpisodeItemHolder()

    override fun id(id: CharSequence?): EpisodeEpoxyModel {
        super.id(id)
        return this
    }

    fun title(title: String): EpisodeEpoxyModel {
        // onMutation runs before each write, so Epoxy can flag a change made after the model was
        // added to a controller.
        onMutation()
        episodeTitle = title
        return this
    }

    fun downloaded(downloaded: Boolean): EpisodeEpoxyModel {
        onMutation()
        // The downloaded flag is stored in isSelected, so the selected state is what equality and
        // hashing see for it.
        isSelected = downloaded
        return this
    }

    fun showDownloadError(showDownloadError: Boolean): EpisodeEpoxyModel {
        onMutation()
        isDownloadFailed = showDownloadError
        return this
    }

    fun justDownloaded(justDownloaded: Boolean): EpisodeEpoxyModel {
        onMutation()
        showTapToStart = justDownloaded
        return this
    }

    fun showDownloadProgress(showDownloadProgress: Boolean): EpisodeEpoxyModel {
        onMutation()
        isDownloading = showDownloadProgress
        return this
    }

    fun downloadProgress(downloadProgress: Int): EpisodeEpoxyModel {
        onMutation()
        this.downloadProgress = downloadProgress
        return this
    }

    fun readingProgress(readingProgress: Float): EpisodeEpoxyModel {
        onMutation()
        this.readingProgress = readingProgress
        return this
    }

    /**
     * The listener gets true for a first download and false for a retry after a failed one.
     */
    fun onDownloadClick(listener: (Boolean) -> Unit): EpisodeEpoxyModel {
        onMutation()
        // The wrapper reads isDownloadFailed when the row is clicked, not when the listener is
        // set. A failed download therefore gives false (retry), and any other state gives true.
        onDownloadRetryClick = { listener(!isDownloadFailed) }
        return this
    }

    fun onStartOverClick(listener: () -> Unit): EpisodeEpoxyModel {
        onMutation()
        onStartOverClick = listener
        return this
    }

    fun onEpisodeClick(listener: () -> Unit): EpisodeEpoxyModel {
        onMutation()
        onSelectionChanged = { listener() }
        return this
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is EpisodeEpoxyModel || !super.equals(other)) return false
        return episodeTitle == other.episodeTitle && isSelected == other.isSelected &&
            isDownloading == other.isDownloading && downloadProgress == other.downloadProgress &&
            readingProgress == other.readingProgress && showTapToStart == other.showTapToStart &&
            isDownloadFailed == other.isDownloadFailed
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + episodeTitle.hashCode()
        result = 31 * result + isSelected.hashCode()
        result = 31 * result + isDownloading.hashCode()
        // downloadProgress is already an Int, so it is added directly rather than through
        // hashCode.
        result = 31 * result + downloadProgress
        result = 31 * result + readingProgress.hashCode()
        result = 31 * result + showTapToStart.hashCode()
        result = 31 * result + isDownloadFailed.hashCode()
        return result
    }
}
