package relation;

import app.chatdata.EpisodeItemUserEntity;
import app.story.entity.AssetEntity;

/** A chat user with the avatar assets. */
public final class ChatSummaryWrapper {
    public EpisodeItemUserEntity user;
    public AssetEntity avatar;
    public AssetEntity largeAvatar;
}
