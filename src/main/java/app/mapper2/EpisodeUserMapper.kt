package app.mapper2

import app.bridge.BaseConverter
import app.chatdata.EpisodeItemUserEntity
import com.veltelio.after11pm.data.api.models.story.episode.content.EpisodeItemUserApiModel

class EpisodeUserMapper : BaseConverter<EpisodeItemUserApiModel, EpisodeItemUserEntity>() {
    override fun convert(from: EpisodeItemUserApiModel): EpisodeItemUserEntity {
        // Both avatar fields get the same asset id. A missing asset or description becomes an
        // empty string.
        return EpisodeItemUserEntity(
            id = from.userId,
            avatarUrl = from.asset?.assetId.orEmpty(),
            largeAvatarUrl = from.asset?.assetId.orEmpty(),
            userName = from.userName,
            userDescription = from.userDescription.orEmpty()
        )
    }
}

/**
 * The name the root component gives SingletonProviderAi: a new EpisodeUserMapper on each get, handed on to
 * SingletonProviderAi.
 */
class EpisodeUserMapperFactory private constructor() : dj.a_2<EpisodeUserMapper> {
    override fun get(): EpisodeUserMapper = SingletonProviderAi.InstanceHolder.INSTANCE.get() as EpisodeUserMapper

    class InstanceHolder {
        companion object {
            @JvmField
            val INSTANCE = EpisodeUserMapperFactory()
        }
    }
}

/**
 * EpisodeItemUserEntity under the parameter names this mapper gives it: avatarUrl is assetId and
 * largeAvatarUrl largeAvatarAssetId (both hold asset ids). It hands on to EpisodeItemUserEntity's
 * constructor.
 */
private fun EpisodeItemUserEntity(
    id: String,
    avatarUrl: String,
    largeAvatarUrl: String,
    userName: String,
    userDescription: String,
) = app.chatdata.EpisodeItemUserEntity(
    id = id,
    assetId = avatarUrl,
    largeAvatarAssetId = largeAvatarUrl,
    userName = userName,
    userDescription = userDescription,
)
