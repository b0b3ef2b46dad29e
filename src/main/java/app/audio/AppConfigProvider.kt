/*
 * Starts AppsFlyer with the given key as soon as the object is constructed. Its conversion
 * callback becomes an AcquisitionSource pushed into a BehaviorSubject, which observeState exposes
 * as a StateStream. The failure and app-open callbacks emit nothing, so the stream may never get a
 * value. release completes the subject.
 */
package app.audio

import android.app.Application
import app.content.AcquisitionSource
import app.stream.StateStream
import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.AppsFlyerLib
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.subjects.BehaviorSubject

/**
 * The install's attribution: AppsFlyer's conversion data, read once it arrives, as organic or the
 * campaign that brought the user.
 */
class AppConfigProvider(private val application: Application, private val attributionKey: String) : AudioPlayer {

    /**
     * A BehaviorSubject replays its latest value, so a subscriber that arrives after the
     * conversion data still receives it.
     */
    private val source = BehaviorSubject.create<AcquisitionSource>()

    private val stream = object : StateStream<AcquisitionSource> {
        override fun subscribe(observer: Observer<in AcquisitionSource>) = source.subscribe(observer)
    }

    init {
        AppsFlyerLib.getInstance().init(attributionKey, object : AppsFlyerConversionListener {
            override fun onConversionDataSuccess(conversionData: Map<String, Any>) {
                source.onNext(
                    if (conversionData["af_status"] == "Non-organic") {
                        AcquisitionSource.NonOrganic(conversionData["campaign"]?.toString() ?: "")
                    } else {
                        AcquisitionSource.Organic()
                    }
                )
            }

            override fun onConversionDataFail(error: String) = Unit

            override fun onAppOpenAttribution(attributionData: Map<String, String>) = Unit

            override fun onAttributionFailure(error: String) = Unit
        }, application)
        AppsFlyerLib.getInstance().start(application)
    }

    override fun observeState(): StateStream<AcquisitionSource> = stream

    /**
     * Completing the subject ends every current subscription, and later onNext calls are ignored.
     */
    override fun release() {
        source.onComplete()
    }
}
