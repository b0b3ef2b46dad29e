/*
 * Error callback that prints the throwable's stack trace to standard error.
 */
package storydetail

object ErrorPrinter : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        e.printStackTrace()
    }
}
