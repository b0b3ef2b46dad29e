/*
 * Models failed channel results: Failed is the plain failure, shared through the companion's
 * failed instance, and Closed adds a cause that equality compares.
 */
package app.channels

class ChannelResult<out T> {

    open class Failed {
        override fun toString(): String = "Failed"
    }

    class Closed(
        val cause: Throwable?
    ) : Failed() {
        override fun toString(): String = "Closed($cause)"
        override fun equals(other: Any?): Boolean = other is Closed && cause == other.cause
        override fun hashCode(): Int = cause.hashCode()
    }

    companion object {

        val failed = Failed()
    }
}
