/*
 * Per-element step that wraps each ShortStory in a ShortStoryModel through that model's
 * constructor.
 */
package app.mapper3

import app.bridge.BaseConverter
import app.model.ShortStoryModel
import app.story.ShortStory

class ItemMapper : BaseConverter<ShortStory, ShortStoryModel>() {

    override fun convertElement(from: ShortStory): ShortStoryModel = ShortStoryModel(from)

}
