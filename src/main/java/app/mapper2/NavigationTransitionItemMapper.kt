/*
 * Turns a stored transition row into the domain's NavigationTransitionItem. The stored type goes
 * through ItemTypes.index and then serves as a position in NavigationType.values(). The constant
 * found there is paired with a TransitionType and written out through ItemTypes.of. The
 * destination id is copied, and the factory reaches the mapper through SingletonProviderW.
 */
package app.mapper2

import app.bridge.BaseConverter
import app.chatdata.NavigationTransitionEntity
import episode.model.NavigationTransitionItem
import enums.ItemTypes

class NavigationTransitionItemMapper : BaseConverter<NavigationTransitionEntity, NavigationTransitionItem> {
    constructor() : super()

    override fun convert(from: NavigationTransitionEntity): NavigationTransitionItem {
        // A stored value whose index falls outside NavigationType.values() makes the array access
        // throw ArrayIndexOutOfBoundsException.
        return NavigationTransitionItem(
            navigationType = ItemTypes.of(when (NavigationType.values()[ItemTypes.index(from.navigationType)]) {
                // The when has no else branch, so any constant added to NavigationType needs a
                // branch here before this compiles. For example, QUEST comes out as
                // INTERACTIVE_QUEST.
                NavigationType.MESSAGE -> TransitionType.MESSAGE
                NavigationType.MISSED_PHONE_CALL -> TransitionType.MISSED_PHONE_CALL
                NavigationType.QUEST -> TransitionType.INTERACTIVE_QUEST
                NavigationType.BACK -> TransitionType.INTERACTIVE_BACK
                NavigationType.NO_ANSWER_PHONE_CALL -> TransitionType.NO_ANSWER_PHONE_CALL
            }),
            destinationId = from.destinationId
        )
    }

}

/**
 * The name the root component gives SingletonProviderW: a new NavigationTransitionItemMapper on each get, handed on to
 * SingletonProviderW.
 */
class NavigationTransitionItemMapperFactory private constructor() : dj.a_2<NavigationTransitionItemMapper> {
    override fun get(): NavigationTransitionItemMapper = SingletonProviderW.InstanceHolder.INSTANCE.get() as NavigationTransitionItemMapper

    class InstanceHolder {
        companion object {
            @JvmField
            val INSTANCE = NavigationTransitionItemMapperFactory()
        }
    }
}
