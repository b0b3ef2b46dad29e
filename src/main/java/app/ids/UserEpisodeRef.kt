package app.ids

/**
 * Compared by identity, so matching ids do not make refs equal.
 */
class UserEpisodeRef(
    val userId: String,
    val episodeItemId: String
)
