package app.domain.init

/**
 * Work the Application does once at start.
 */
interface AppInitializer {
    fun init()
}
