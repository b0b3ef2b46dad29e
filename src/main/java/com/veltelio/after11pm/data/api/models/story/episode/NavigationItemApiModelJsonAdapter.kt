package com.veltelio.after11pm.data.api.models.story.episode

import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NavigationItemApiModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NavigationItemApiModel>() {
    /**
     * Indices 0 and 1 map to itemId and transitions in the branches below, so keep this order in
     * step with them.
     */
    private val options = JsonReader.Options.of("itemId", "transitions")

    private val stringAdapter = moshi.adapter<String>(String::class.java, kotlin.collections.emptySet(), "itemId")

    private val listOfNavigationTransitionApiModelAdapter = moshi.adapter<List<NavigationTransitionApiModel>>(
        Types.newParameterizedType(List::class.java, NavigationTransitionApiModel::class.java),
        kotlin.collections.emptySet(), "transitions")

    override fun toString(): String = "GeneratedJsonAdapter(NavigationItemApiModel)"

    override fun fromJson(reader: JsonReader): NavigationItemApiModel {
        reader.beginObject()
        var itemId: String? = null
        var transitions: List<NavigationTransitionApiModel>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> itemId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("itemId", "itemId", reader)
                // A null "transitions" fails here. A missing key is caught after the loop, so an
                // item with no transitions must send an empty list.
                1 -> transitions = listOfNavigationTransitionApiModelAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("transitions", "transitions", reader)
            }
        }
        // Both checks run after the object is fully read. A repeated key keeps its last value.
        reader.endObject()
        return NavigationItemApiModel(
            itemId = itemId ?: throw Util.missingProperty("itemId", "itemId", reader),
            transitions = transitions ?: throw Util.missingProperty("transitions", "transitions",
                reader)
        )
    }

    /**
     * Keys are always written as itemId, then transitions. A null value throws.
     */
    override fun toJson(writer: JsonWriter, value: NavigationItemApiModel?): Unit {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("itemId")
        stringAdapter.toJson(writer, value.itemId)
        writer.name("transitions")
        listOfNavigationTransitionApiModelAdapter.toJson(writer, value.transitions)
        writer.endObject()
    }
}
