/*
 * Closed set of purchase kinds: unknown, one-time or subscription.
 */
package billing.model

sealed class PurchaseType {
  object Unknown : PurchaseType()
  object OneTime : PurchaseType()
  object Subscription : PurchaseType()
}
