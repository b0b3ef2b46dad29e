package app.mapper2

import app.bridge.BaseConverter
import app.storydata.NavigationWithTransitions
import episode.model.NavigationItem

class NavigationMapper(private val navigationTransitionItemMapper: NavigationTransitionItemMapper) :
    BaseConverter<NavigationWithTransitions, NavigationItem>() {

    /**
     * The id comes from the stored item, and transitions go through the injected mapper's
     * mapListWithDefaults.
     */
    override fun convert(from: NavigationWithTransitions): NavigationItem {
        return NavigationItem(
            id = from.navigationItem.id,
            transitions = navigationTransitionItemMapper.mapListWithDefaults(from.transitions)
        )
    }

}

/**
 * The name the mappers call BaseConverter.mapList by when they leave out its callback: the same
 * list, in the input's order.
 */
internal fun <From, To> BaseConverter<From, To>.mapListWithDefaults(listFrom: Collection<From>): List<To> =
    mapList(listFrom)
