package app.storydata;

import app.story.entity.EpisodeEntity;

import java.util.List;

import relation.EpisodeItemWrapper;

/**
 * An episode row with its items (each with its content items and background) and its navigation
 * items with their transitions, as StoryDaoImpl.loadEpisode reads them.
 */
public final class EpisodeWithRelations {
    public EpisodeEntity episode;
    public List<EpisodeItemWrapper> episodeItems;
    public List<NavigationWithTransitions> navigations;
}
