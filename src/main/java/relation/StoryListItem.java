package relation;

import app.story.entity.AssetEntity;
import app.story.entity.StoryEntity;

/**
 * A story row with its preview assets for lists (groups, reading list).
 */
public final class StoryListItem {
    public final boolean hasDownloadedContent;
    public StoryEntity story;
    public AssetEntity preview;
    public AssetEntity seasonPreview;

    public StoryListItem(boolean hasDownloadedContent) {
        this.hasDownloadedContent = hasDownloadedContent;
    }
}
