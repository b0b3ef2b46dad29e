package mapper;

import app.story3.mapper.SeasonModelMapper;

/**
 * Builds a new mapper for the episodes panel's season tabs.
 */
public final class EpisodeSelectionMapperFactory implements dj.a_2<SeasonModelMapper> {
    public static final class InstanceHolder {
        public static final EpisodeSelectionMapperFactory INSTANCE = new EpisodeSelectionMapperFactory();
    }

    @Override
    public SeasonModelMapper get() {
        return new SeasonModelMapper();
    }
}
