/*
 * Holds one episode's metadata, its content items keyed by id, its navigation map and its current
 * item ids and progress. It writes its own toString, equals and hashCode in place of a data class.
 * All sixteen constructor properties take part in all three methods, in declaration order. Four of
 * them are var (startReadingTimestamp, currentEpisodeItemId, currentEpisodeContentItemId,
 * currentEpisodeProgress), so updating them changes both equality and hash.
 */
package episode.model

/**
 * Assigning any of the var properties changes the hash. An instance kept in a HashSet or as a
 * HashMap key must be removed before such an update and added back afterwards.
 */
class EpisodeDetails (val id: String,
                      val title: kotlin.String,
                      val status : Int,
                      val downloaded: Boolean,
                      val isInteractive: kotlin.Boolean,
                      val createdDate: java.util.Date,
                      var startReadingTimestamp : Long,
                      val seasonId: String,
                      val storyId: String,
                      val episodeNumber: Int,
                      val rootItemId : String,
                      val episodeItems: Map<String, ChatContent>,
                      val navigation: Map<String, NavigationItem>,
                      var currentEpisodeItemId: kotlin.String,
                      var currentEpisodeContentItemId: kotlin.String,
                      var currentEpisodeProgress: Float)
{
    /**
     * Prints every property, including the whole episodeItems and navigation maps, so the string
     * grows with the size of the episode.
     */
    public override fun toString(): kotlin.String {
        return "EpisodeDetails(id=" + id + ", " +
                "title=" + title + ", " +
                "status=" + status + ", " +
                "downloaded=" + downloaded + ", " +
                "isInteractive=" + isInteractive + ", " +
                "createdDate=" + createdDate + ", " +
                "startReadingTimestamp=" + startReadingTimestamp + ", " +
                "seasonId=" + seasonId + ", " +
                "storyId=" + storyId + ", " +
                "episodeNumber=" + episodeNumber + ", " +
                "rootItemId=" + rootItemId + ", " +
                "episodeItems=" + episodeItems + ", " +
                "navigation=" + navigation + ", " +
                "currentEpisodeItemId=" + currentEpisodeItemId + ", " +
                "currentEpisodeContentItemId=" + currentEpisodeContentItemId + ", " +
                "currentEpisodeProgress=" + currentEpisodeProgress + ")"
    }

    /**
     * Checks run in declaration order, and the first mismatch returns false. The maps compare by
     * entries, and createdDate uses Date.equals, which compares millisecond times.
     */
    public override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other)
            return true
        if (other !is EpisodeDetails)
            return false
        val tmpOther: episode.model.EpisodeDetails = other as episode.model.EpisodeDetails
        if (!(this.id == tmpOther.id))
            return false
        if (!(this.title == tmpOther.title))
            return false
        if (!(this.status == tmpOther.status))
            return false
        if (!(this.downloaded == tmpOther.downloaded))
            return false
        if (!(this.isInteractive == tmpOther.isInteractive))
            return false
        if (!(this.createdDate == tmpOther.createdDate))
            return false
        if (!(this.startReadingTimestamp == tmpOther.startReadingTimestamp))
            return false
        if (!(this.seasonId == tmpOther.seasonId))
            return false
        if (!(this.storyId == tmpOther.storyId))
            return false
        if (!(this.episodeNumber == tmpOther.episodeNumber))
            return false
        if (!(this.rootItemId == tmpOther.rootItemId))
            return false
        if (!(this.episodeItems == tmpOther.episodeItems))
            return false
        if (!(this.navigation == tmpOther.navigation))
            return false
        if (!(this.currentEpisodeItemId == tmpOther.currentEpisodeItemId))
            return false
        if (!(this.currentEpisodeContentItemId == tmpOther.currentEpisodeContentItemId))
            return false
        if (!(this.currentEpisodeProgress == tmpOther.currentEpisodeProgress))
            return false
        return true
    }

    /**
     * Folds each field as result = result * 31 + fieldHash, wrapping silently on Int overflow.
     * Ints (status, episodeNumber) add their raw value and Booleans add 1 or 0. For example, from
     * r after the title step, status 3 and downloaded true give (r * 31 + 3) * 31 + 1.
     */
    public override fun hashCode(): kotlin.Int {
        val PRIME: kotlin.Int = 31
        var result: kotlin.Int = this.id.hashCode()
        result = result * PRIME + this.title.hashCode()
        result = result * PRIME + this.status
        val tmpDownloaded = downloaded
        result = result * PRIME + (if (tmpDownloaded) 1 else 0)
        val tmpIsInteractive: kotlin.Boolean = this.isInteractive
        result = result * PRIME + (if (tmpIsInteractive) 1 else 0)
        result = result * PRIME + this.createdDate.hashCode()
        // Long.hashCode folds the upper and lower 32 bits together as (value xor (value ushr
        // 32)).toInt().
        result = result * PRIME + this.startReadingTimestamp.hashCode()
        result = result * PRIME + this.seasonId.hashCode()
        result = result * PRIME + this.storyId.hashCode()
        result = result * PRIME + this.episodeNumber
        result = result * PRIME + this.rootItemId.hashCode()
        result = result * PRIME + this.episodeItems.hashCode()
        result = result * PRIME + this.navigation.hashCode()
        result = result * PRIME + this.currentEpisodeItemId.hashCode()
        result = result * PRIME + this.currentEpisodeContentItemId.hashCode()
        result = result * PRIME + this.currentEpisodeProgress.hashCode()
        return result
    }
}

/** downloaded, under the name the episode view model reads it by. */
val EpisodeDetails.isDownloaded: Boolean get() = downloaded
