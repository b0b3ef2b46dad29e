// Stands in for the minified name the sources give Kotlin's Triple (kotlin.Triple), whose fields the Java observers
// read directly (triple.first, .second, .third): the same value class, with the fields visible to Java.
package tuples

import java.io.Serializable

data class Triple<out A, out B, out C>(
    @JvmField val first: A,
    @JvmField val second: B,
    @JvmField val third: C
) : Serializable {
    override fun toString(): String = "($first, $second, $third)"
}
