// Stands in for the package name the sources give the story model (app.story2.Story) when they import it.
package model

typealias Story = app.story2.Story
