// Stands in for the minified name the sources give Play Billing's ProductDetails
// (com.android.billingclient.api.ProductDetails).
package j8

typealias k_2 = com.android.billingclient.api.ProductDetails
