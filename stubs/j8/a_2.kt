// Stands in for the minified name the sources give Play Billing's AcknowledgePurchaseParams
// (com.android.billingclient.api.AcknowledgePurchaseParams): its builder's a() is build().
package j8

import com.android.billingclient.api.AcknowledgePurchaseParams

fun AcknowledgePurchaseParams.Builder.a(): AcknowledgePurchaseParams = build()
