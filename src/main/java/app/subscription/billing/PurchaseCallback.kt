package app.subscription.billing

import billing.model.PurchaseType
import io.reactivex.rxjava3.functions.Consumer

/**
 * Receives the purchase types the billing flow reports after a buy. Kind 1: the subscription screen's
 * buy, whose result goes to the view model's lifetimePurchaseEvent.
 */
class PurchaseCallback(private val target: Any, private val kind: Int) : Consumer<PurchaseType> {

    override fun accept(type: PurchaseType) {
        when (kind) {
            1 -> (target as SubscriptionViewModel).lifetimePurchaseEvent.postValue(type)
            else -> throw IllegalArgumentException("No purchase callback of kind $kind")
        }
    }
}
