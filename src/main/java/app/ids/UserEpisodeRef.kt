/*
 * Pairs a user id with an episode item id; both are non-null strings.
 */
package app.ids

class UserEpisodeRef(
    @JvmField
    val userId: String,
    @JvmField
    val episodeItemId: String
)
