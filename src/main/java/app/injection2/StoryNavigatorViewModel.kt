/*
 * An UpdateUserViewModel built from the user-update use case that also exposes the given story
 * navigator.
 */
package app.injection2

import app.di.factory.UpdateUserUseCase
import app.episode.EpisodeViewModel as StoryNavigator
import app.viewmodel.UpdateUserViewModel

class StoryNavigatorViewModel(
    updateUserUseCase: UpdateUserUseCase,
    val storyNavigator: StoryNavigator
) : UpdateUserViewModel(updateUserUseCase)
