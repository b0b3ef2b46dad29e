/*
 * items() returns an RxJava Single that yields one TrackingInfo or an error.
 */
package app.provider2

import app.content.TrackingInfo
import io.reactivex.rxjava3.core.Single as t_2

interface ItemsSource {

    fun items(): t_2<TrackingInfo>
}
