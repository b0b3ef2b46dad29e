// Stands in for the minified name the sources give Play Billing's BillingClientStateListener
// (com.android.billingclient.api.BillingClientStateListener): onBillingSetupFinished hands on to i and
// onBillingServiceDisconnected to j, the names the sources implement them under.
package j8

import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult

interface f_2 : BillingClientStateListener {
    fun i(billingResult: BillingResult)

    fun j()

    override fun onBillingSetupFinished(billingResult: BillingResult) = i(billingResult)

    override fun onBillingServiceDisconnected() = j()
}
