// Stands in for the package name the sources give the stories repository interface (app.domain.StoriesRepository)
// when they import it.
package repository

typealias StoriesRepository = app.domain.StoriesRepository
