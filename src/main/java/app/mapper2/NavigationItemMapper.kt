/*
 * Builds a stored navigation item from an API navigation item. Only itemId is read, and it becomes
 * the row's id; no other part of the API model reaches the row. The factory below reaches the
 * mapper through SingletonProviderN's shared instance.
 */
package app.mapper2

import app.bridge.BaseConverter
import app.chatdata.NavigationItemEntity
import com.veltelio.after11pm.data.api.models.story.episode.NavigationItemApiModel

class NavigationItemMapper : BaseConverter<NavigationItemApiModel, NavigationItemEntity> {
    constructor() : super()

    override fun convert(from: NavigationItemApiModel): NavigationItemEntity {
        return NavigationItemEntity(
            id = from.itemId,
        )
    }

}

/**
 * The name the root component gives SingletonProviderN: a new NavigationItemMapper on each get, handed on to
 * SingletonProviderN.
 */
class NavigationItemMapperFactory private constructor() : dj.a_2<NavigationItemMapper> {
    override fun get(): NavigationItemMapper = SingletonProviderN.InstanceHolder.INSTANCE.get() as NavigationItemMapper

    class InstanceHolder {
        companion object {
            @JvmField
            val INSTANCE = NavigationItemMapperFactory()
        }
    }
}
