package app.subscription.plan

import billing.model.PurchaseItem

/**
 * One plan offered on the subscription screen: its label, its name and the billing product behind it.
 */
data class PlanItem(
    val label: String,
    val pricingName: String,
    val purchaseItem: PurchaseItem
)
