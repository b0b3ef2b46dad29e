package relation;

import app.story.entity.AssetEntity;
import app.story.entity.EpisodeEntity;
import app.story.entity.StoryEntity;

import java.util.List;

/**
 * A story row with its preview assets, its seasons and the season and episode the reader is on,
 * as StoryDaoImpl2 assembles it.
 */
public final class StoryDetail {
    public StoryEntity story;
    public AssetEntity preview;
    public AssetEntity seasonPreview;
    public List<SeasonDetail> seasons;
    public SeasonDetail currentSeason;
    public EpisodeEntity currentEpisode;
}
