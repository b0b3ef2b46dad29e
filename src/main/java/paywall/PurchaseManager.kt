package paywall

import android.app.Activity
import billing.model.PurchaseItem
import billing.model.PurchaseType
import ei.h_2
import ei.t_2

interface PurchaseManager {
    fun connect()
    fun disconnect()

    val products: t_2<List<PurchaseItem>>
    val selectedProduct: t_2<PurchaseItem?>
    val purchaseUpdates: h_2<PurchaseType>
    val purchaseErrors: h_2<PurchaseType>

    fun refresh()
    /**
     * Takes the Activity that the purchase flow is launched from.
     */
    suspend fun launchPurchaseFlow(activity: Activity, purchase: PurchaseItem)
}
