package com.veltelio.after11pm.data.api.models.story.episode

import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NavigationApiModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NavigationApiModel>() {
    /**
     * Indices 0 and 1 pick the branches below, so keep this order in step with them.
     */
    private val options = JsonReader.Options.of("rootItemId", "items")

    private val stringAdapter = moshi.adapter<String>(String::class.java, kotlin.collections.emptySet(), "rootItemId")

    /**
     * Built once per adapter and reused for every read and write.
     */
    private val listOfNavigationItemApiModelAdapter = moshi.adapter<List<NavigationItemApiModel>>(
        Types.newParameterizedType(List::class.java, NavigationItemApiModel::class.java),
        kotlin.collections.emptySet(), "navigationItems")

    override fun toString(): String = "GeneratedJsonAdapter(NavigationApiModel)"

    override fun fromJson(reader: JsonReader): NavigationApiModel {
        reader.beginObject()
        var rootItemId: String? = null
        var navigationItems: List<NavigationItemApiModel>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> rootItemId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("rootItemId", "rootItemId", reader)
                // An explicit null for "items" fails here, while an absent key fails only after
                // the loop. An empty list passes both checks.
                1 -> navigationItems = listOfNavigationItemApiModelAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("navigationItems", "items", reader)
            }
        }
        reader.endObject()
        return NavigationApiModel(
            rootItemId = rootItemId ?: throw Util.missingProperty("rootItemId", "rootItemId", reader),
            navigationItems = navigationItems ?: throw Util.missingProperty("navigationItems",
                "items", reader)
        )
    }

    /**
     * "rootItemId" is always written before "items", whatever order they were read in. A null
     * value throws.
     */
    override fun toJson(writer: JsonWriter, value: NavigationApiModel?): Unit {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("rootItemId")
        stringAdapter.toJson(writer, value.rootItemId)
        writer.name("items")
        listOfNavigationItemApiModelAdapter.toJson(writer, value.navigationItems)
        writer.endObject()
    }
}
