package adapter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.veltelio.after11pm.data.api.models.story.episode.NavigationTransitionApiModel
import com.veltelio.after11pm.data.api.models.story.episode.content.SequenceItemApiModel

/**
 * Reads an API enum by its number; a number the app does not know reads as the first constant,
 * Unknown. The id picks the type: 0 TransitionType (code), 1 SequenceItemType (value).
 */
class ValueEnumAdapter(private val id: Int) : JsonAdapter<Enum<*>>() {

    private val codes: Map<Int, Enum<*>> = when (id) {
        0 -> NavigationTransitionApiModel.TransitionType.values().associateBy { it.code }
        else -> SequenceItemApiModel.SequenceItemType.values().associateBy { it.value }
    }

    override fun fromJson(reader: JsonReader): Enum<*>? {
        if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull()
        val code = reader.nextInt()
        return codes[code] ?: codes.getValue(-1)
    }

    override fun toJson(writer: JsonWriter, value: Enum<*>?) {
        writer.value(codes.entries.firstOrNull { it.value == value }?.key)
    }
}
