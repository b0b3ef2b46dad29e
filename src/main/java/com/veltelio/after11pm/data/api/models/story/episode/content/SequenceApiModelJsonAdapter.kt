/*
 * Converts SequenceApiModel to and from a JSON object keyed sequenceId, items and subItems.
 * fromJson collects the fields in any order, skips unknown keys, and passes the list and map
 * values to adapters that Moshi resolves for their element types, so each SequenceItemApiModel and
 * SubItemApiModel is parsed by its own adapter. All three fields are required, so no mask or
 * reflective constructor is needed. toJson writes the fields in the same order.
 */
package com.veltelio.after11pm.data.api.models.story.episode.content

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class SequenceApiModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SequenceApiModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("sequenceId", "items",
        "subItems")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "sequenceId")

    /**
     * Types.newParameterizedType keeps the element type, so Moshi picks an adapter for
     * SequenceItemApiModel and not one for a raw list.
     */
    private val listOfSequenceItemApiModelAdapter: JsonAdapter<List<SequenceItemApiModel>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, SequenceItemApiModel::class.java),
            emptySet(), "items")

    private val mapOfStringSubItemApiModelAdapter: JsonAdapter<Map<String, SubItemApiModel>> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
            SubItemApiModel::class.java), emptySet(), "subItems")

    override fun fromJson(reader: JsonReader): SequenceApiModel {
        var sequenceId: String? = null
        var items: List<SequenceItemApiModel>? = null
        var subItems: Map<String, SubItemApiModel>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // The index follows the order in options; -1 marks a key that is not listed, and both
            // its name and value are skipped.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> sequenceId = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("sequenceId", "sequenceId", reader)
                1 -> items = listOfSequenceItemApiModelAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("items", "items", reader)
                // An explicit JSON null fails here through unexpectedNull, while an absent key
                // fails later through missingProperty.
                2 -> subItems = mapOfStringSubItemApiModelAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("subItems", "subItems", reader)
            }
        }
        reader.endObject()
        // Each field is checked after endObject, so a missing key is reported only after the whole
        // object has been read.
        return SequenceApiModel(
            sequenceId = sequenceId ?: throw Util.missingProperty("sequenceId", "sequenceId",
                reader),
            items = items ?: throw Util.missingProperty("items", "items", reader),
            subItems = subItems ?: throw Util.missingProperty("subItems", "subItems", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SequenceApiModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("sequenceId")
        stringAdapter.toJson(writer, value_.sequenceId)
        writer.name("items")
        listOfSequenceItemApiModelAdapter.toJson(writer, value_.items)
        writer.name("subItems")
        mapOfStringSubItemApiModelAdapter.toJson(writer, value_.subItems)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SequenceApiModel)"
}
