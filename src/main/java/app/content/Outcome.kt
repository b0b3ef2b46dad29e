/*
 * A result is either a title and body on success, or the Throwable that caused failure.
 */
package app.content

sealed class Outcome() {

    class Success(val title: String, val body: String) : Outcome()

    class Failure(val error: Throwable) : Outcome()

}
