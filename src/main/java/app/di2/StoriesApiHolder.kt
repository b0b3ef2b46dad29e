package app.di2

import api.StoryApi

/**
 * Wraps one StoryApi reference and adds no behaviour of its own.
 */
class StoriesApiHolder(val storiesApi: StoryApi)
