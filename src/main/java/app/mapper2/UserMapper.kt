/*
 * Copies the seven fields of a User one for one into a UserApiModel, mapping from the app model to
 * the API model, the opposite direction to most mappers here.
 */
package app.mapper2

import app.bridge.BaseConverter
import app.content.User
import com.veltelio.after11pm.data.api.models.user.UserApiModel

class UserMapper : BaseConverter<User, UserApiModel>() {

    override fun convert(from: User): UserApiModel {
        // Nothing is defaulted or reformatted, so each value reaches the API model exactly as the
        // User holds it.
        return UserApiModel(
            source = from.source,
            platform = from.platform,
            receiptData = from.receiptData,
            userCampaign = from.userCampaign,
            cloudId = from.cloudId,
            idfa = from.idfa,
            deviceId = from.deviceId,
        )

    }
}

/**
 * The name the root component gives SingletonProviderAe: a new UserMapper on each get, handed on to
 * SingletonProviderAe.
 */
class UserMapperFactory private constructor() : dj.a_2<UserMapper> {
    override fun get(): UserMapper = SingletonProviderAe.InstanceHolder.INSTANCE.get() as UserMapper

    class InstanceHolder {
        companion object {
            @JvmField
            val INSTANCE = UserMapperFactory()
        }
    }
}
