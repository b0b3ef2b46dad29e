/*
 * Contract for a purchase source: connect and disconnect, refresh, products and the selected
 * product wrapped in t_2, purchase updates and errors wrapped in h_2, and a suspending purchase
 * flow. The default methods are aliases that just forward to those core members, so an implementer
 * supplies only the core set, and each alias inherits exactly the behavior of its target.
 */
package paywall

import android.app.Activity
import billing.model.PurchaseItem
import billing.model.PurchaseType
import ei.h_2
import ei.t_2

interface PurchaseManager {
    fun connect()
    fun disconnect()

    fun getProducts(): t_2<List<PurchaseItem>>
    fun getSelectedProduct(): t_2<PurchaseItem>
    fun getPurchaseUpdates(): h_2<PurchaseType>
    fun getPurchaseErrors(): h_2<PurchaseType>

    fun refresh()
    suspend fun launchPurchaseFlow(activity: Activity, purchase: PurchaseItem)

    // The names the billing repository implements these under.
    suspend fun launchBillingFlow(activity: Activity, item: PurchaseItem) = launchPurchaseFlow(activity, item)
    fun getLifetimePurchase(): t_2<PurchaseItem> = getSelectedProduct()
    fun getSubscriptionPurchases(): t_2<List<PurchaseItem>> = getProducts()
    fun resetLifetime() = connect()
    fun endDataSourceConnections() = disconnect()
    fun startDataSourceConnections() = refresh()
}
