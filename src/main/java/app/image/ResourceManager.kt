/*
 * Contract for turning story Assets into resource strings, binding them, and init and release.
 */
package app.image

import app.story.Asset

interface ResourceManager {
    fun getResourceString(asset: Asset): String
    fun bindResource(asset: Asset)
    fun init()
    fun release()
}
