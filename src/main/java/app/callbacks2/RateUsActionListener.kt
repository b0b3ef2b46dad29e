/*
 * Declares three rate-us callbacks: confirmation, positive action with a package name, and
 * negative action.
 */
package app.callbacks2

interface RateUsActionListener {
    fun onConfirm()
    fun onPositiveAction(packageName: String)
    fun onNegativeAction(context: String)
}
