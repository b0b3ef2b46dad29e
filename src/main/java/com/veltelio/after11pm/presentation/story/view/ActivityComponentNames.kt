package com.veltelio.after11pm.presentation.story.view

import app.di.ActivityComponentImpl
import app.di.AppComponent
import app.injection.ComponentProvider
import app.tracking.Analytics

// The names the episodes panel gives the activity component's view-model providers and the root's
// analytics getter (the component holds them under the names the DI map uses).

internal val ActivityComponentImpl.startupViewModelProvider get() = splashViewModelProvider
internal val ActivityComponentImpl.settingsPresenterProvider get() = settingsViewModelProvider
internal val ActivityComponentImpl.episodePlayerViewModelProvider get() = chatViewModelProvider
internal val ActivityComponentImpl.storyNavigatorViewModelProvider get() = phoneCallViewModelProvider
internal val ActivityComponentImpl.storyViewModelProvider get() = notesViewModelProvider
internal val ActivityComponentImpl.chatRoomViewModelProvider get() = replayStoryViewModelProvider
internal val ActivityComponentImpl.storyPresenterProvider get() = comingSoonViewModelProvider

internal val AppComponent.appInjector: ComponentProvider get() = dependencies
internal fun ComponentProvider.analytics(): Analytics = getImageLoader()
