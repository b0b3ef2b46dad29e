package relation;

import app.story.entity.AssetEntity;
import app.story.entity.ChapterEntity;
import app.story.entity.EpisodeEntity;

import java.util.List;

/**
 * A season row with its episodes and its preview and cover assets.
 */
public final class SeasonDetail {
    public ChapterEntity chapter;
    public List<EpisodeEntity> episodes;
    public AssetEntity preview;
    public AssetEntity cover;
}
