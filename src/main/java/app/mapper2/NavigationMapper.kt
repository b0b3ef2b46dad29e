package app.mapper2

import app.bridge.BaseConverter
import app.storydata.NavigationWithTransitions
import episode.model.NavigationItem

class NavigationMapper(private val navigationTransitionItemMapper: NavigationTransitionItemMapper) :
    BaseConverter<NavigationWithTransitions, NavigationItem>() {

    /**
     * The id comes from the stored item, and transitions go through the injected mapper's
     * mapList.
     */
    override fun convert(from: NavigationWithTransitions): NavigationItem {
        return NavigationItem(
            id = from.navigationItem.id,
            transitions = navigationTransitionItemMapper.mapList(from.transitions)
        )
    }

}
