package app.bridge

abstract class BaseConverter<F, T> {

    abstract fun convert(from: F): T

    /**
     * The result keeps the input's order and size. The optional callback sees each converted
     * element before it is added, and a null callback just skips that step.
     */
    open fun mapList(listFrom: Collection<F>, l: Function1<T, Unit>? = null): List<T> {
        var list = ArrayList<T>(listFrom.size)

        for (t in listFrom) {
            var converted = convert(t)
            if (l != null) {
                l.invoke(converted)
            }
            list.add(converted)
        }
        return list
    }
}
