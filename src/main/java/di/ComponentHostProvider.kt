package di

import javax.inject.Provider
import subcomponent.ComponentBuilder

/**
 * A context that gives its activity component's builder to the views inside it.
 */
interface ComponentHostProvider {
    fun componentProvider(): Provider<ComponentBuilder>
}
