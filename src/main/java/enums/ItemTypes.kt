package enums

/**
 * Entities keep an enum-typed column as an Int: the constant's position plus one (0 stands for none).
 */
object ItemTypes {

    /** The position of the stored constant. */
    @JvmStatic
    fun index(type: Int): Int = type - 1

    /** The stored form of a constant. */
    @JvmStatic
    fun of(type: Enum<*>): Int = type.ordinal + 1
}
