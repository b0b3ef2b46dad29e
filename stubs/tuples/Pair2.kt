// Stands in for the minified name the sources give Kotlin's Pair (kotlin.Pair), whose fields the Java callers build and
// read directly (pair.first, .second): the same value class, with the fields visible to Java.
package tuples

import java.io.Serializable

data class Pair2<out A, out B>(
    @JvmField val first: A,
    @JvmField val second: B
) : Serializable {
    override fun toString(): String = "($first, $second)"

    /** The library pair with the same members. */
    fun toPair(): Pair<A, B> = Pair(first, second)
}
