/*
 * Copies a Feedback's email, device id, app version, model identifier, message, user id and app id
 * field for field into a FeedbackApiModel. The factory below returns SingletonProviderD's instance
 * rather than building a mapper itself.
 */
package app.mapper2

import app.bridge.BaseConverter
import app.content.Feedback
import com.veltelio.after11pm.data.api.models.feed.FeedbackApiModel

class FeedbackMapper : BaseConverter<Feedback, FeedbackApiModel>() {

    override fun convertElement(from: Feedback): FeedbackApiModel {
        return toFeedbackApiModel(
            from = from
        )
    }

    fun toFeedbackApiModel(
        from: Feedback
    ): FeedbackApiModel {
        return FeedbackApiModel(
            email = from.email,
            deviceId = from.deviceId,
            appVersion = from.appVersion,
            modelIdentifier = from.modelIdentifier,
            message = from.message,
            userId = from.userId,
            appId = from.appId
        )
    }
}

/**
 * The name the root component gives SingletonProviderD: a new FeedbackMapper on each get, handed on to
 * SingletonProviderD.
 */
class FeedbackMapperFactory private constructor() : dj.a_2<FeedbackMapper> {
    /**
     * The cast throws ClassCastException if SingletonProviderD's instance is not a FeedbackMapper.
     */
    override fun get(): FeedbackMapper = SingletonProviderD.InstanceHolder.INSTANCE.get() as FeedbackMapper

    class InstanceHolder {
        companion object {
            @JvmField
            val INSTANCE = FeedbackMapperFactory()
        }
    }
}
