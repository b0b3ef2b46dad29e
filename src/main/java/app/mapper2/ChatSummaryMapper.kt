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
            avatarAsset = from.avatar?.let(assetMapper::toAssetDomain) ?: Asset(),
            largeAvatarAsset = from.largeAvatar?.let(assetMapper::toAssetDomain) ?: Asset()
        )
    }
}
