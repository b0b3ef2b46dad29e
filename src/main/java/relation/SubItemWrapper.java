package relation;

import app.chatdata.ChatTypeEntity;
import app.story.entity.SubItemEntity;

import java.util.List;

/** A sub item with its extra assets and its details. */
public final class SubItemWrapper {
    public ChatTypeEntity subItem;
    public AssetPair extra;
    public List<SubItemEntity> details;
}
