package app.mapper2

import app.bridge.BaseConverter
import app.chatdata.NavigationTransitionEntity
import com.veltelio.after11pm.data.api.models.story.episode.NavigationTransitionApiModel

class NavigationTransitionMapper : BaseConverter<NavigationTransitionApiModel, NavigationTransitionEntity>() {

    override fun convert(from: NavigationTransitionApiModel): NavigationTransitionEntity {
        // id and navigationItemId are returned empty, so a caller that needs them has to fill them
        // in.
        return NavigationTransitionEntity(
            id = "",
            destinationId = from.destinationId,
            navigationType = when (from.type) {
                // With no else branch, adding a NavigationTransitionType value stops this
                // compiling until it is mapped.
                NavigationTransitionType.MESSAGE -> NavigationType.MESSAGE
                NavigationTransitionType.MISSED_PHONE_CALL -> NavigationType.MISSED_PHONE_CALL
                NavigationTransitionType.QUEST -> NavigationType.QUEST
                NavigationTransitionType.BACK -> NavigationType.BACK
                NavigationTransitionType.NO_ANSWER_PHONE_CALL -> NavigationType.NO_ANSWER_PHONE_CALL
            },
            navigationItemId = "",
        )
    }

}
