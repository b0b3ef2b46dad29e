// Stands in for the name the sources give the stories local data source (app.di2.StoriesRepository) when they import
// it.
package app.di2

typealias StoriesLocalDataSource = app.di2.StoriesRepository
