package app.mapper2

import app.bridge.BaseConverter
import app.chatdata.NavigationTransitionEntity
import com.veltelio.after11pm.data.api.models.story.episode.NavigationTransitionApiModel
import enums.ItemTypes

class NavigationTransitionMapper : BaseConverter<NavigationTransitionApiModel, NavigationTransitionEntity> {
    constructor() : super()

    override fun convert(from: NavigationTransitionApiModel): NavigationTransitionEntity {
        // id and navigationItemId are returned empty, so a caller that needs them has to fill them
        // in.
        return NavigationTransitionEntity(
            id = "",
            destinationId = from.destinationId,
            navigationType = when (from.type) {
                // With no else branch, adding a NavigationTransitionType value stops this
                // compiling until it is mapped.
                NavigationTransitionType.Unknown -> NavigationType.MESSAGE
                NavigationTransitionType.Internal -> NavigationType.MISSED_PHONE_CALL
                NavigationTransitionType.Global -> NavigationType.QUEST
                NavigationTransitionType.Success -> NavigationType.BACK
                NavigationTransitionType.Fail -> NavigationType.NO_ANSWER_PHONE_CALL
            },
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

/** The name this mapper gives the API's transition types. */
private typealias NavigationTransitionType = NavigationTransitionApiModel.TransitionType

/**
 * NavigationTransitionEntity with its navigation type as this mapper gives it, a NavigationType; it is
 * stored by its position counted from 1 (ItemTypes.of). It hands on to the constructor.
 */
private fun NavigationTransitionEntity(
    id: String,
    destinationId: String,
    navigationType: NavigationType,
    navigationItemId: String,
) = app.chatdata.NavigationTransitionEntity(
    id = id,
    destinationId = destinationId,
    navigationType = ItemTypes.of(navigationType),
    navigationItemId = navigationItemId,
)
