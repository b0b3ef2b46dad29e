package app.density

/**
 * The scale is the Android density factor, so 10 dp at XXHDPI is 30 px.
 */
enum class DensityBucket(val scale: Float) {
    XHDPI(2.0f),
    XXHDPI(3.0f),
    ;

    /** The scale under the name the repository reads it by. */
    val value: Float get() = scale
}
