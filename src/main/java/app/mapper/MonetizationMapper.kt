/*
 * Converts the remote monetization model into Config.MonetizationConfig, copying its ad frequency,
 * transition screen and auto-loading settings one to one.
 */
package app.mapper

import app.bridge.BaseConverter
import app.content.Config
import com.veltelio.after11pm.data.firebase.model.MonetizationJsonModel

class MonetizationMapper : BaseConverter<Any, Any>() {

    /**
     * Input that is not a MonetizationJsonModel throws ClassCastException at the cast.
     */
    override fun convertElement(from: Any): Any = convertMonetization(from as MonetizationJsonModel)

    private fun convertMonetization(from: MonetizationJsonModel): Config.MonetizationConfig =
        with(from) {
            Config.MonetizationConfig(
                numberOfMessagesBeforeAdDisplay = numberOfMessagesBeforeAdDisplay,
                transitionScreenDuration = transitionScreenDuration,
                transitionScreenEnabled = transitionScreenEnabled,
                messageAutoLoadingDuration = messageAutoLoadingDuration
            )
        }
}
