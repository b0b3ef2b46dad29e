/*
 * Takes a story id and an episode id, but keeps neither as a property.
 */
package app.injection2

class EpisodeInfo(storyId: String, episodeId: String)
