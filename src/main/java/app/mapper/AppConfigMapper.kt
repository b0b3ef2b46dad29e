/*
 * Maps the remote app config model into Config.AppConfig, carrying over only its rate-us setting.
 */
package app.mapper

import app.bridge.BaseConverter
import app.content.Config
import com.veltelio.after11pm.data.firebase.model.AppConfigJsonModel

class AppConfigMapper : BaseConverter<Any, Any>() {

    override fun convertElement(from: Any): Any {
        // The cast throws ClassCastException when given anything else.
        return convertAppConfig(from as AppConfigJsonModel)
    }

    private fun convertAppConfig(from: AppConfigJsonModel): Config.AppConfig {
        return Config.AppConfig(
            showRateUsEachCompletedEpisode = from.showRateUsEachCompletedEpisode
        )
    }
}
