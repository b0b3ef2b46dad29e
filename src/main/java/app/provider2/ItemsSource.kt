package app.provider2

import app.content.TrackingInfo
import io.reactivex.rxjava3.core.Single

/**
 * Callers depend only on items() and not on where the TrackingInfo items come from.
 */
interface ItemsSource {

    fun items(): Single<TrackingInfo>
}
