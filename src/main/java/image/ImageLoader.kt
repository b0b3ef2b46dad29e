package image

/**
 * Module of the root component: AppProviderFactory builds the app's Moshi from it.
 */
class ImageLoader
