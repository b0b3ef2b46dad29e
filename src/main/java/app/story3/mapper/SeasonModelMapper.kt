package app.story3.mapper

import app.story2.Season
import fentario.SeasonModel

/**
 * Turns a story season into the episodes panel's season tab model: id, title and number.
 */
class SeasonModelMapper {
    fun map(season: Season): SeasonModel = SeasonModel(season.id, season.title, season.seasonNumber)
}
