/*
 * Maps From values to To values singly or as lists; a subclass must override convert or
 * convertElement, since each default calls the other.
 */
package app.bridge

abstract class BaseConverter<From, To> {

    open fun convert(from: From): To = convertElement(from)

    open fun convertElement(from: From): To = convert(from)

    fun map(from: From): To = convert(from)

    /** The list form under the name the repositories call: mapList without a callback. */
    fun map(listFrom: List<From>): List<To> = mapList(listFrom)

    /**
     * Output keeps input order; the callback sees each item before it is added.
     */
    open fun mapList(listFrom: Collection<From>, l: ((To) -> Unit)? = null): List<To> {
        var list = ArrayList<To>(listFrom.size)

        for (t in listFrom) {
            var converted = convertElement(t)
            if (l != null) {
                l.invoke(converted)
            }
            list.add(converted)
        }
        return list
    }
}
