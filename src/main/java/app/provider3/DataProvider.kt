/*
 * Exposes a Config through get, plus a refresh call that returns nothing.
 */
package app.provider3

import app.content.Config

interface DataProvider {
    fun refresh()
    fun get() : Config
}
