// Stands in for the package name the sources give the reading-list story model (app.model.ShortStoryModel) when they import it.
package app.story

typealias ShortStoryModel = app.model.ShortStoryModel
