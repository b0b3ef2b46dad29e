package paywall

import android.app.Activity
import billing.model.PurchaseItem
import billing.model.PurchaseType
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single

interface PurchaseManager {
    fun connect()
    fun disconnect()

    fun getProducts(): Single<List<PurchaseItem>>
    fun getSelectedProduct(): Single<PurchaseItem>
    fun getPurchaseUpdates(): Flowable<PurchaseType>
    fun getPurchaseErrors(): Flowable<PurchaseType>

    fun refresh()
    /**
     * Takes the Activity that the purchase flow is launched from.
     */
    suspend fun launchPurchaseFlow(activity: Activity, purchase: PurchaseItem)
}
