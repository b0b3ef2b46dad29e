package relation;

import app.chatdata.EpisodeContentItemEntity;
import app.chatdata.EpisodeItemEntity;
import app.story.entity.AssetEntity;

import java.util.List;

/**
 * An episode item with its content items and its background asset.
 */
public final class EpisodeItemWrapper {
    public EpisodeItemEntity item;
    public List<EpisodeContentItemEntity> contentItems;
    public AssetEntity backgroundAsset;
}
