package app.story

/**
 * What a banner opens; value is the code the API and the database use.
 */
enum class ContentType(val value: Int) {
    STORY(0),
    EPISODE(1),
    GROUP(2)
}
