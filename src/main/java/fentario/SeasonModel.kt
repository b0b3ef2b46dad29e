/*
 * Immutable season id, title and number; equality compares all three.
 */
package fentario

data class SeasonModel(
    val id: String,
    val title: String,
    val number: Int
)
