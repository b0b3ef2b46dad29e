package relation;

import app.chatdata.ChatSubItemEntity;
import app.chatdata.EpisodeContentItemEntity;
import app.relations.EffectWithAsset;
import app.story.entity.AssetEntity;
import app.story.entity.AssetMetaDataEntity;

import java.util.List;

/** A chat message with its sub item, the sub item's choices, its asset with metadata and its effects. */
public final class ChatMessageWrapper {
    public EpisodeContentItemEntity message;
    public SubItemWrapper subItem;
    public List<ChatSubItemEntity> choices;
    public AssetEntity asset;
    public AssetMetaDataEntity assetMetadata;
    public List<EffectWithAsset> effects;
}
