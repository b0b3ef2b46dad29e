/*
 * Orders episodes by the first run of digits in each title, so "Episode 2" comes before "Episode
 * 10". Titles without digits, or with a number too large for an Int, compare as null and sort
 * first.
 */
package app.di2

import com.veltelio.after11pm.data.api.models.story.EpisodeApiModel

class EpisodeNumberComparator<T> : Comparator<EpisodeApiModel> {
    override fun compare(a: EpisodeApiModel, b: EpisodeApiModel) = compareValues(
        Regex("[0-9]+").find(a.title)
            ?.value
            ?.toIntOrNull(),
        Regex("[0-9]+").find(b.title)
            ?.value
            ?.toIntOrNull()
    )
}
