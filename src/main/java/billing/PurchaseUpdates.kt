package billing

import billing.model.PurchaseType
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

/**
 * The purchase types the billing flow reports, as the paywall's Java listeners subscribe to them:
 * h(onNext) subscribes and hands back the subscribing observer (mi.f_2), which the listeners keep as
 * the view model's billing subscription.
 */
class PurchaseUpdates(private val source: Observable<PurchaseType>) : Observable<PurchaseType>() {

    fun h(onNext: Consumer<in PurchaseType>): Disposable {
        val observer = mi.f_2(onNext)
        subscribe(observer)
        return observer
    }

    override fun subscribeActual(observer: Observer<in PurchaseType>) {
        source.subscribe(observer)
    }
}
