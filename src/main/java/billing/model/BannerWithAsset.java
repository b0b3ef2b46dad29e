package billing.model;

import app.story.entity.AssetEntity;
import app.story.entity.ContentEntity;

/**
 * A banner row with its preview asset.
 */
public final class BannerWithAsset {
    public ContentEntity banner;
    public AssetEntity asset;
}
