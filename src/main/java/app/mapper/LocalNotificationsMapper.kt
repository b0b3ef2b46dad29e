/*
 * Converts the remote local-notifications model into Config.LocalNotifications, copying its four
 * episode push delays and the interval between notifications unchanged.
 */
package app.mapper

import app.bridge.BaseConverter
import app.content.Config
import com.veltelio.after11pm.data.firebase.model.LocalNotificationsJsonModel

class LocalNotificationsMapper : BaseConverter<Any, Any>() {

    override fun convertElement(from: Any): Any {
        // Any input that is not a LocalNotificationsJsonModel fails the cast with
        // ClassCastException.
        return convertLocalNotifications(from as LocalNotificationsJsonModel)
    }

    /**
     * Can also be called directly with the typed model, which skips the cast.
     */
    fun convertLocalNotifications(from: LocalNotificationsJsonModel): Config.LocalNotifications {
        return Config.LocalNotifications(
            notFinishedEpisodePushDelay_1 = from.notFinishedEpisodePushDelay_1,
            notFinishedEpisodePushDelay_2 = from.notFinishedEpisodePushDelay_2,
            notFinishedEpisodePushDelay_3 = from.notFinishedEpisodePushDelay_3,
            notFinishedEpisodePushDelay_4 = from.notFinishedEpisodePushDelay_4,
            intervalBetweenNotifications = from.intervalBetweenNotifications
        )
    }
}
