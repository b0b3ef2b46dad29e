package adapter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.veltelio.after11pm.data.api.models.story.episode.content.ChatItemApiModel
import com.veltelio.after11pm.data.api.models.story.episode.content.NoteItemApiModel
import com.veltelio.after11pm.data.api.models.story.episode.content.SubItemApiModel

/**
 * Reads an API enum by its constant's name; a name the app does not know reads as the first
 * constant, Unknown. The id picks the type: 0 ChatItemType, 1 NoteItemType, 2 SubItemType.
 */
class EnumAdapter(private val id: Int) : JsonAdapter<Enum<*>>() {

    private val constants: Array<out Enum<*>> = when (id) {
        0 -> ChatItemApiModel.ChatItemType.values()
        1 -> NoteItemApiModel.NoteItemType.values()
        else -> SubItemApiModel.SubItemType.values()
    }

    override fun fromJson(reader: JsonReader): Enum<*>? {
        if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull()
        val name = reader.nextString()
        return constants.firstOrNull { it.name == name } ?: constants[0]
    }

    override fun toJson(writer: JsonWriter, value: Enum<*>?) {
        writer.value(value?.name)
    }
}
