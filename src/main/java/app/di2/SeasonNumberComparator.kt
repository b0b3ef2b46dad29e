package app.di2

import com.veltelio.after11pm.data.api.models.story.SeasonApiModel

class SeasonNumberComparator<T> : Comparator<SeasonApiModel> {
    /**
     * Orders by the first run of digits in the title, e.g. "Season 10" after "Season 2". Titles
     * without digits give null, which sorts first.
     */
    override fun compare(a: SeasonApiModel, b: SeasonApiModel) = compareValues(
        Regex("[0-9]+").find(a.title)
            ?.value
            ?.toIntOrNull(),
        Regex("[0-9]+").find(b.title)
            ?.value
            ?.toIntOrNull()
    )
}
