package app.billing.model

import billing.model.PurchaseType

/**
 * Whether the user holds a subscription, as the episodes panel checks it: Active for a
 * subscription purchase, None for anything else.
 */
sealed class SubscriptionState {
    object None : SubscriptionState()

    object Active : SubscriptionState()

    companion object {
        fun of(purchaseType: PurchaseType): SubscriptionState =
            if (purchaseType == PurchaseType.Subscription) Active else None
    }
}
