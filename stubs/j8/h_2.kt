// Stands in for the minified name the sources give Play Billing's BillingResult
// (com.android.billingclient.api.BillingResult), and for the fields they read: a is the response code, b the debug
// message.
package j8

import com.android.billingclient.api.BillingResult

typealias h_2 = BillingResult

val BillingResult.a: Int get() = responseCode

val BillingResult.b: String get() = debugMessage
