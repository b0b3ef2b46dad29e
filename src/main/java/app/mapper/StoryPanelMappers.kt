package app.mapper

/** The episodes panel's mappers under the package the panel's view model imports them from. */
typealias FentaRioModelMapper = app.story3.mapper.FentaRioModelMapper

typealias SeasonModelMapper = app.story3.mapper.SeasonModelMapper
