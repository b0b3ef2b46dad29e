package app.settings2

/**
 * Switches read when building feed requests; FeedViewModel passes isAdultFilterEnabled negated as
 * nsfwCards.
 */
interface ContentSettings {
    fun isNsfwAllowed(): Boolean

    fun isSensitiveHidden(): Boolean

    fun isAdultFilterEnabled(): Boolean

    fun resetContentSettings()

    /** The name the feed's deferred deep link handler resets the settings by. */
    fun reset() = resetContentSettings()
}
