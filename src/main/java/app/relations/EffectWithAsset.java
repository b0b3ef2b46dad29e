package app.relations;

import app.chatdata.ChatAssetEntity;
import app.story.entity.AssetEntity;

/** A message effect with its asset. */
public final class EffectWithAsset {
    public ChatAssetEntity effect;
    public AssetEntity asset;
}
