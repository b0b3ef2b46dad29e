/*
 * Wraps a purchase manager for the billing flow. startConnection forwards the manager's two
 * PurchaseType streams into two subjects, and callers observe those subjects rather than the
 * manager. Events are subscribed on the dispatching executor and delivered on the provider's
 * scope. Nothing reaches observers until startConnection has run, and after endConnection nothing
 * arrives until it runs again.
 */
package app.billing

import android.app.Activity
import app.concurrency.DispatchingExecutor
import app.concurrency.ScopeProvider
import app.concurrency.getScope
import app.config.ConfigRepository
import billing.BillingFlow
import billing.PurchaseUpdates
import billing.model.PurchaseItem
import billing.model.PurchaseType
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject
import paywall.PurchaseManager

class BillingManager constructor(
    private val billingRepository: PurchaseManager,
    private val threadExecutor: DispatchingExecutor,
    private val postExecutionThread: ScopeProvider,
    private val configurationRepository: ConfigRepository
) : BillingFlow {

    private var purchaseDisposable: Disposable? = null
    private var productDisposable: Disposable? = null
    /**
     * PublishSubjects replay nothing, so observers see only the events sent after they subscribe.
     */
    private val purchaseSubject: PublishSubject<PurchaseType> = PublishSubject.create()
    private val productSubject: PublishSubject<PurchaseType> = PublishSubject.create()

    /**
     * Disposes both forwarding subscriptions, so no further repository events reach the subjects
     * until startConnection subscribes again.
     */
    override fun endConnection() {
        billingRepository.disconnect()
        purchaseDisposable?.dispose()
        purchaseDisposable = null
        productDisposable?.dispose()
        productDisposable = null
    }

    override fun startConnection() {
        billingRepository.refresh()
        purchaseDisposable = billingRepository.getPurchaseErrors()
            .subscribeOn(Schedulers.from(threadExecutor))
            .observeOn(postExecutionThread.getScope())
            .map { it }
            .subscribe { purchaseSubject.onNext(it) }
        productDisposable = billingRepository.getPurchaseUpdates()
            .subscribeOn(Schedulers.from(threadExecutor))
            .observeOn(postExecutionThread.getScope())
            .map { it }
            .subscribe { productSubject.onNext(it) }
    }

    /**
     * The config flag is read on each call, and when it is set the stream completes at once.
     * combineLatest emits only after both subjects have emitted; for example, Unknown from one and
     * OneTime from the other gives OneTime.
     */
    override fun observeUpdates(): Observable<PurchaseType> = if (configurationRepository.getRemoteConfigSync().ignoreSubscription) {
        Observable.empty<PurchaseType>()
    } else Observable.combineLatest(purchaseSubject, productSubject) { a, b ->
        // Subscription beats OneTime, which beats Unknown.
        if (a == PurchaseType.Subscription || b == PurchaseType.Subscription) PurchaseType.Subscription
        else if (a == PurchaseType.OneTime || b == PurchaseType.OneTime) PurchaseType.OneTime
        else PurchaseType.Unknown
    }

    /**
     * Only calls connect on the manager and leaves the forwarding subscriptions as they are.
     */
    override fun reset() = billingRepository.connect()

    /**
     * Each purchase type either source reports (the lifetime purchase and the subscriptions), as it
     * comes.
     */
    override fun observePurchases(): PurchaseUpdates = PurchaseUpdates(Observable.merge(purchaseSubject, productSubject))

    override suspend fun launchBillingFlow(activity: Activity, purchaseItem: PurchaseItem) {
        billingRepository.launchPurchaseFlow(activity, purchaseItem)
    }
}
