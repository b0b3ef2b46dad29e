package app.story

/**
 * Kind of an asset; value is the code the API and the database use.
 */
enum class AssetType(val value: Int) {
    Image(0),
    Video(1),
    Audio(2),
    LOTTIE(3)
}
