package relation;

import app.story.entity.AssetEntity;
import app.story.entity.AssetMetaDataEntity;

/** A sub item's ringtone and media assets, with the media's metadata. */
public final class AssetPair {
    public AssetEntity ringtoneAsset;
    public AssetEntity mediaAsset;
    public AssetMetaDataEntity mediaAssetMetadata;
}
