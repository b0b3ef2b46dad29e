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
    suspend fun launchBillingFlow(activity: Activity, purchaseItem: PurchaseItem)
}
