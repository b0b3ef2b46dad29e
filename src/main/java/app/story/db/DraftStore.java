package app.story.db;

import app.story.entity.ChapterEntity;
import java.util.List;

/**
 * Store implemented by SeasonDao (see StoriesDatabase).
 */
public interface DraftStore {
    void saveDraft(ChapterEntity chapter);

    List<ChapterEntity> loadDrafts(String storyId);

    void deleteDrafts(List<ChapterEntity> episodes);
}
