// Stands in for the minified name the sources give Play Billing's client (com.android.billingclient.api.BillingClient)
// where they hold it.
package j8

typealias c_2 = com.android.billingclient.api.BillingClient
