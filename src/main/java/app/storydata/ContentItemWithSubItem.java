package app.storydata;

import app.chatdata.EpisodeContentItemEntity;
import relation.SubItemWrapper;

/** A note with its sub item. */
public final class ContentItemWithSubItem {
    public EpisodeContentItemEntity contentItem;
    public SubItemWrapper subItem;
}
