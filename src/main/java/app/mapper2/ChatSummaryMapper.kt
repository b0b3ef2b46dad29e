package app.mapper2

import app.bridge.BaseConverter
import app.chat.ChatUser
import app.story.Asset
import relation.ChatSummaryWrapper

class ChatSummaryMapper(
    private val assetMapper: AssetDomainMapper,
) : BaseConverter<ChatSummaryWrapper, ChatUser>() {
    override fun convert(from: ChatSummaryWrapper): ChatUser {
        // A missing avatar or large avatar becomes a fresh Asset() rather than Asset.EMPTY, so
        // neither is ever null.
        return ChatUser(
            id = from.user.id,
            userName = from.user.userName,
            userDescription = from.user.userDescription,
            avatar = from.avatar?.let(assetMapper::toAssetDomain) ?: Asset(),
            largeAvatar = from.largeAvatar?.let(assetMapper::toAssetDomain) ?: Asset()
        )
    }
}

/**
 * ChatUser under the parameter names this mapper gives it: avatar is avatarAsset and largeAvatar
 * largeAvatarAsset. It hands on to ChatUser's constructor.
 */
private fun ChatUser(
    id: String,
    userName: String,
    userDescription: String,
    avatar: Asset,
    largeAvatar: Asset,
) = app.chat.ChatUser(
    id = id,
    userName = userName,
    userDescription = userDescription,
    avatarAsset = avatar,
    largeAvatarAsset = largeAvatar,
)
