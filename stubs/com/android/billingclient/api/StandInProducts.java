// Stands in for the product catalogue held in the Play Console: the two products the app sells, with
// their prices, as the Play Store would describe them (ProductDetails JSON).
package com.android.billingclient.api;

import org.json.JSONException;

/**
 * Parses each of two fixed ProductDetails JSON strings afresh on every call and returns the first
 * whose product id and type both match; no match gives null, and a JSONException becomes
 * IllegalStateException.
 */
final class StandInProducts {
    private StandInProducts() {
    }

    private static final String LIFETIME = "{\"productId\":\"lifetime_9.99\",\"type\":\"inapp\","
            + "\"title\":\"Lifetime access (After 11 PM)\",\"name\":\"Lifetime access\","
            + "\"description\":\"All stories, forever\",\"packageName\":\"com.veltelio.after11pm\","
            + "\"oneTimePurchaseOfferDetails\":{\"formattedPrice\":\"$9.99\",\"priceAmountMicros\":9990000,"
            + "\"priceCurrencyCode\":\"USD\"}}";

    private static final String GENERAL = "{\"productId\":\"general\",\"type\":\"subs\","
            + "\"title\":\"Subscription (After 11 PM)\",\"name\":\"Subscription\","
            + "\"description\":\"All stories while subscribed\",\"packageName\":\"com.veltelio.after11pm\","
            + "\"subscriptionOfferDetails\":["
            + "{\"basePlanId\":\"monthly\",\"offerIdToken\":\"general-monthly\",\"offerTags\":[],\"pricingPhases\":["
            + "{\"formattedPrice\":\"$2.99\",\"priceAmountMicros\":2990000,\"priceCurrencyCode\":\"USD\","
            + "\"billingPeriod\":\"P1M\",\"recurrenceMode\":1,\"billingCycleCount\":0}]},"
            + "{\"basePlanId\":\"yearly\",\"offerIdToken\":\"general-yearly\",\"offerTags\":[],\"pricingPhases\":["
            + "{\"formattedPrice\":\"$39.99\",\"priceAmountMicros\":39990000,\"priceCurrencyCode\":\"USD\","
            + "\"billingPeriod\":\"P1Y\",\"recurrenceMode\":1,\"billingCycleCount\":0}]}]}";

    static ProductDetails find(String productId, String productType) {
        try {
            for (String json : new String[] {LIFETIME, GENERAL}) {
                ProductDetails details = new ProductDetails(json);
                if (details.getProductId().equals(productId) && details.getProductType().equals(productType)) {
                    return details;
                }
            }
            return null;
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
