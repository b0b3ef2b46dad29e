package app.di.factory

/*
 * The story use cases under the names the story screens' view models give them. Where a view model
 * calls the use case as it stands, the name is the same class; where it calls it with params or
 * callbacks of its own, a class of that name (beside these) hands each call on to the use case that
 * does the work.
 */

/** Fetches a story's details and images (GET stories/{id}). */
typealias FetchStoryDetailsUseCase = LoadStoryScaleUseCase

/** Follows the stored story as it changes. */
typealias SubscribeStoryUpdatesUseCase = LoadStoryDetailsUseCase

/** Stores the story's current season and episode. */
typealias UpdateStoryProgressUseCase = SaveEpisodeProgressUseCase

/** The params under the name the story update handler builds them by. */
typealias SaveEpisodeProgressParams = SaveEpisodeProgressUseCase.SaveEpisodeProgressParams

/** Stores the story's preview picture. */
typealias UpdateStoryPreviewUseCase = SetStoryPreviewUseCase

/** The params under the name the story update handler builds them by. */
typealias SetStoryPreviewParams = SetStoryPreviewUseCase.SetStoryPreviewParams
