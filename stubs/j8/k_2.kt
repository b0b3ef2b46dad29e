// Stands in for the minified name the sources give Play Billing's ProductDetails
// (com.android.billingclient.api.ProductDetails), and for the fields they read: h is the subscription offer details,
// and an offer's a its offer token.
package j8

import com.android.billingclient.api.ProductDetails

typealias k_2 = ProductDetails

val ProductDetails.h: List<ProductDetails.SubscriptionOfferDetails>? get() = subscriptionOfferDetails

val ProductDetails.SubscriptionOfferDetails.a: String get() = offerToken
