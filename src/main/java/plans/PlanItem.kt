package plans

/**
 * The subscription plan item under the package name the billing launch imports it by.
 */
typealias PlanItem = app.subscription.plan.PlanItem
