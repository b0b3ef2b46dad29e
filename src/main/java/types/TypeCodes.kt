package types

/**
 * Hash codes for the int codes that stand in for enum values in the episode models.
 */
object TypeCodes {
    fun hashCodeOf(code: Int): Int = code.hashCode()
}
