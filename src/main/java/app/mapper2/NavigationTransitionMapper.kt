package app.mapper2

import app.bridge.BaseConverter
import app.chatdata.NavigationTransitionEntity
import com.veltelio.after11pm.data.api.models.story.episode.NavigationTransitionApiModel
import com.veltelio.after11pm.data.api.models.story.episode.NavigationTransitionApiModel.TransitionType
import enums.ItemTypes

class NavigationTransitionMapper : BaseConverter<NavigationTransitionApiModel, NavigationTransitionEntity> {
    constructor() : super()

    override fun convert(from: NavigationTransitionApiModel): NavigationTransitionEntity {
        // id and navigationItemId are returned empty, so a caller that needs them has to fill them
        // in.
        return NavigationTransitionEntity(
            id = "",
            destinationId = from.destinationId,
            navigationType = ItemTypes.of(when (from.type) {
                // With no else branch, adding an API transition type stops this
                // compiling until it is mapped.
                TransitionType.Unknown -> NavigationType.MESSAGE
                TransitionType.Internal -> NavigationType.MISSED_PHONE_CALL
                TransitionType.Global -> NavigationType.QUEST
                TransitionType.Success -> NavigationType.BACK
                TransitionType.Fail -> NavigationType.NO_ANSWER_PHONE_CALL
            }),
            navigationItemId = "",
        )
    }

}

/**
 * The name the root component gives SingletonProviderS: a new NavigationTransitionMapper on each get, handed on to
 * SingletonProviderS.
 */
class NavigationTransitionMapperFactory private constructor() : dj.a_2<NavigationTransitionMapper> {
    override fun get(): NavigationTransitionMapper = SingletonProviderS.InstanceHolder.INSTANCE.get() as NavigationTransitionMapper

    class InstanceHolder {
        companion object {
            @JvmField
            val INSTANCE = NavigationTransitionMapperFactory()
        }
    }
}
