package app.di.factory

/**
 * The name the chat view model gives the use case that adds one to the rate-us score.
 */
typealias IncrementRateUsScoreUseCase = IncrementLaunchCountUseCase
