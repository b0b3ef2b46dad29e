/*
 * Binds one episode row in an Epoxy list: the title, a download or retry label, download progress,
 * reading progress with a start-over button, an error marker and a tap-to-start hint. The full
 * bind sets every view from the model's attributes. The diff bind compares against the previously
 * bound model and updates only the views whose inputs changed. Both bind paths share the private
 * helpers and re-attach the click listeners each time. bindDownloadState must run after the
 * download view's visibility is set, because on failure it forces that view visible again, and
 * unbind clears the text and listeners.
 */
package app.episode.epoxy

import android.view.View
import android.widget.TextView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.widget.TextViewCompat
import app.presentation.epoxy.BaseViewHolder
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.veltelio.after11pm.R
import com.veltelio.after11pm.presentation.story.view.EpisodeDownloadProgressView
import com.veltelio.after11pm.presentation.story.view.ReadingProgressView

abstract class EpisodeItemModel : EpoxyModelWithHolder<EpisodeItemModel.EpisodeItemHolder>() {

    @EpoxyAttribute
    var episodeTitle: String = ""

    @EpoxyAttribute
    var isSelected: Boolean = false

    @EpoxyAttribute
    var isDownloading: Boolean = false

    /**
     * A value of -1 means no known progress, and bindDownloadProgress then leaves the progress
     * view's last value unchanged.
     */
    @EpoxyAttribute
    var downloadProgress: Int = -1

    @EpoxyAttribute
    var readingProgress: Float = 0f

    @EpoxyAttribute
    var showTapToStart: Boolean = false

    @EpoxyAttribute
    var isDownloadFailed: Boolean = false

    /**
     * Excluded from hashing, so a new lambda alone does not mark the model as changed; because of
     * this, both bind paths set the listeners on every call.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    lateinit var onSelectionChanged: (Boolean) -> Unit

    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    lateinit var onStartOverClick: () -> Unit

    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    lateinit var onDownloadRetryClick: () -> Unit

    override fun bind(holder: EpisodeItemHolder) {
        holder.episodeTitleView.text = episodeTitle
        // Hidden while the row is selected, downloading or showing the hint; bindDownloadState
        // below can make it visible again when the download failed.
        holder.downloadView.isVisible = !isSelected && !isDownloading && !showTapToStart
        holder.downloadView.setOnClickListener { onDownloadRetryClick() }

        holder.startOverButton.setOnClickListener {
            onStartOverClick()
        }

        bindDownloadProgress(holder)
        bindReadingProgress(holder)

        bindDownloadState(holder)

        holder.tapToStartView.isVisible = showTapToStart

        // Reports the inverse of the current isSelected to the callback; the model itself is not
        // changed here.
        holder.view.setOnClickListener {
            onSelectionChanged(!isSelected)
        }
    }

    // Rebinds only the parts whose attributes changed since the previous model.
    override fun bind(holder: EpisodeItemHolder, previouslyBoundModel: EpoxyModel<*>) {
        // Throws ClassCastException if the previous model is of another class.
        val previous = previouslyBoundModel as EpisodeItemModel
        holder.downloadView.setOnClickListener { onDownloadRetryClick() }
        holder.startOverButton.setOnClickListener { onStartOverClick() }
        holder.view.setOnClickListener {
            onSelectionChanged(!isSelected)
        }

        if (previous.episodeTitle != episodeTitle) {
            holder.episodeTitleView.text = episodeTitle
        }
        // These three flags decide the download view's visibility and the reading-progress
        // section, so both are redone. bindDownloadState runs after the visibility line so that a
        // failed download keeps the retry label shown.
        if (previous.isSelected != isSelected || previous.isDownloading != isDownloading || previous.showTapToStart != showTapToStart) {
            holder.downloadView.isVisible = !isSelected && !isDownloading && !showTapToStart
            bindDownloadState(holder)
            bindReadingProgress(holder)
        }
        if (previous.isDownloading != isDownloading || previous.downloadProgress != downloadProgress) {
            bindDownloadProgress(holder)
        }
        if (previous.readingProgress != readingProgress) {
            bindReadingProgress(holder)
        }
        if (previous.isDownloadFailed != isDownloadFailed) {
            bindDownloadState(holder)
        }
        if (previous.showTapToStart != showTapToStart) {
            holder.tapToStartView.isVisible = showTapToStart
        }
    }

    private fun bindDownloadProgress(holder: EpisodeItemHolder) {
        holder.episodeDownloadProgressView.isVisible = isDownloading
        if (downloadProgress >= 0) {
            holder.episodeDownloadProgressView.setProgress(downloadProgress)
        }
    }

    private fun bindReadingProgress(holder: EpisodeItemHolder) {
        // Reading progress and the start-over button appear only on a selected row with progress
        // above zero; for example, 0.42 is passed to the view as 42.
        val progress = readingProgress > 0
        holder.readingProgressView.isVisible = isSelected && progress
        holder.startOverButton.isVisible = isSelected && progress

        if (isSelected && progress) {
            TextViewCompat.setTextAppearance(holder.episodeTitleView, R.style.TextBodyBold)
            holder.readingProgressView.setProgress((readingProgress * 100).toInt())
        } else {
            TextViewCompat.setTextAppearance(holder.episodeTitleView, R.style.TextBodySecondary)
            holder.startOverButton.isGone = true
        }
    }

    private fun bindDownloadState(holder: EpisodeItemHolder) {
        holder.errorView.isVisible = isDownloadFailed
        if (isDownloadFailed) {
            holder.downloadView.isVisible = true
            // On failure the download view is forced visible and shows the retry text, even if
            // selection or download state hid it earlier in the bind.
            holder.downloadView.text = holder.view.resources.getString(R.string.story_episode_download_retry)
        } else {
            holder.downloadView.text = ""
        }
    }

    /**
     * Drops the listeners so a recycled view holds no callbacks from this model.
     */
    override fun unbind(holder: EpisodeItemHolder) {
        holder.episodeTitleView.text = ""
        holder.downloadView.setOnClickListener(null)
        holder.startOverButton.setOnClickListener(null)
        holder.view.setOnClickListener(null)
    }

    class EpisodeItemHolder : BaseViewHolder() {
        val episodeTitleView: TextView by bind(R.id.episodeTitleView)
        val errorView: View by bind(R.id.errorView)
        val startOverButton: View by bind(R.id.startOverButton)
        val episodeDownloadProgressView: EpisodeDownloadProgressView by bind(R.id.episodeDownloadProgressView)
        val readingProgressView: ReadingProgressView by bind(R.id.readingProgressView)
        val downloadView: TextView by bind(R.id.downloadView)
        val tapToStartView: TextView by bind(R.id.tapToStartView)
    }
}
