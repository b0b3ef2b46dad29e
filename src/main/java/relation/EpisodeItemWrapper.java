package relation;

import app.chatdata.ChatChoicesHistoryEntity;
import app.chatdata.EpisodeContentItemEntity;
import app.chatdata.EpisodeItemEntity;
import app.story.entity.AssetEntity;
import app.storydata.ContentItemWithSubItem;

import java.util.List;

/**
 * An episode item with its content items and its background asset; a chat also with its messages, users and
 * choice history, a notes item with its notes.
 */
public final class EpisodeItemWrapper {
    public EpisodeItemEntity item;
    public List<EpisodeContentItemEntity> contentItems;
    public AssetEntity backgroundAsset;
    public List<ChatMessageWrapper> messages;
    public List<ChatSummaryWrapper> users;
    public List<ChatChoicesHistoryEntity> choiceHistory;
    public List<ContentItemWithSubItem> notes;
}
