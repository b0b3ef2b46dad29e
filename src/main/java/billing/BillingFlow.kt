package billing

import android.app.Activity
import billing.model.PurchaseItem
import billing.model.PurchaseType
import io.reactivex.rxjava3.core.Observable

interface BillingFlow {
    fun startConnection()
    fun endConnection()
    fun observeUpdates(): Observable<PurchaseType>
    fun reset()

    /**
     * The purchase types the billing flow reports as purchases change: the paywall and the lifetime
     * offer watch it after a buy.
     */
    fun observePurchases(): PurchaseUpdates
    suspend fun launchBillingFlow(activity: Activity, purchaseItem: PurchaseItem)
}
