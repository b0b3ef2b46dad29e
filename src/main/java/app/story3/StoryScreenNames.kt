package app.story3

import app.billing.model.SubscriptionState
import app.image.ImageScaleResolver
import app.image.ResourceManager
import app.story.Asset
import app.story2.Episode
import app.story2.Season
import app.story2.StoryEpisode
import app.tracking.Analytics
import app.analytics2.AnalyticsEvent
import billing.BillingFlow
import episode.model.EpisodeDetails
import fentario.FentaRioModel
import fentario.SeasonModel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

/*
 * Members of the story models (beside those app.story2 gives), the analytics, the billing flow and
 * Rx under the names the story screens' view models and handlers call them by; each hands on to
 * the member it names.
 */

internal val Season.seasonTitle: String get() = title

internal val Season.seasonIndex: Int get() = seasonNumber

internal val Episode.episodeTitle: String get() = title

/** An episode that is published (status 1, active), and so can be downloaded; none is not. */
internal val StoryEpisode.isAvailable: Boolean get() = this?.status == 1

/** The id of the episode a story-invalidated handler was handed (it is always handed one). */
internal val StoryEpisode.id: String get() = this!!.id

internal val Asset.id: String get() = assetId

/** How far the episode has been read, as a fraction. */
internal val EpisodeDetails.progress: Float get() = currentEpisodeProgress

/**
 * The price of a season or an episode. Neither the story API nor the stored story carries one, so
 * every season and episode is free here, as an unknown one is.
 */
internal val SeasonModel.cost: Int get() = 0

internal val FentaRioModel.cost: Int get() = 0

internal fun ResourceManager.getTitle(asset: Asset): String = getResourceString(asset)

internal fun ImageScaleResolver.getScale() = resolveImageScale()

internal fun Analytics.track(event: AnalyticsEvent, extra: Map<String, String>) = trackEvent(event, extra)

internal fun addTo(disposables: CompositeDisposable, disposable: Disposable) {
    disposables.add(disposable)
}

internal fun Disposable.f() = dispose()

internal fun <T : Any> Observable<T>.h(onNext: (T) -> Unit): Disposable = subscribe(onNext)

/** Whether the user holds a subscription, each time billing reports a purchase state. */
internal fun BillingFlow.observeSubscriptionState(): Observable<SubscriptionState> =
    observeUpdates().map { SubscriptionState.of(it) }
