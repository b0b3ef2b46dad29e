/*
 * Turns a list of FentaRioModel episodes into one EpisodeEpoxyModel each, in list order. Each
 * model reports clicks through three settable callbacks, keyed by episode id.
 */
package com.veltelio.after11pm.presentation.story.adapter.controller

import app.episode.epoxy.EpisodeEpoxyModel
import com.airbnb.epoxy.TypedEpoxyController
import fentario.FentaRioModel

class FentaRioController : TypedEpoxyController<List<FentaRioModel>>() {

    /**
     * Receives the episode id and the retry flag that the model's download click supplies.
     */
    var downloadClickListener: ((String, Boolean) -> Unit)? = null

    var onEpisodeClickListener: ((String) -> Unit)? = null

    var startOverClickListener: ((String) -> Unit)? = null

    override fun buildModels(data: List<FentaRioModel>) {
        // An empty list builds no models. The id() key lets Epoxy diff rebuilds, so episode ids
        // are expected to be distinct.
        data.forEach { episode ->
            val model = EpisodeEpoxyModel().id(episode.id).title(episode.title).downloaded(episode.downloaded)
                .showDownloadError(episode.showDownloadError).justDownloaded(episode.justDownloaded).showDownloadProgress(episode.showDownloadProgress)
                .downloadProgress((episode.downloadProgress * 100).toInt()).readingProgress(episode.readingProgress)
                .onDownloadClick { retry -> downloadClickListener?.invoke(episode.id, retry) }
                .onStartOverClick { startOverClickListener?.invoke(episode.id) }
                .onEpisodeClick { onEpisodeClickListener?.invoke(episode.id) }
            add(model)
        }

    }

}
