/*
 * Converts PlacementInfoJsonModel to and from JSON, with both properties required. fromJson reads
 * isEnabled and adType in any order, skips other keys, and builds the model only if both appeared.
 * No mask or default-argument constructor is involved, because the model declares no defaults.
 */
package com.veltelio.after11pm.data.firebase.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * @param moshi Moshi instance used to construct the JSON adapter.
 */
internal class PlacementInfoJsonModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<PlacementInfoJsonModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("isEnabled", "adType")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "isEnabled")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "adType")

    override fun toString(): String = "GeneratedJsonAdapter(PlacementInfoJsonModel)"

    override fun fromJson(reader: JsonReader): PlacementInfoJsonModel {
        // Null here means the key has not been read yet, since a JSON null value throws instead of
        // being stored.
        var isEnabled: Boolean? = null
        var adType: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A repeated key overwrites the value read earlier.
                0 -> isEnabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isEnabled",
                        "isEnabled", reader)
                1 -> adType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("adType", "adType",
                        reader)
            }
        }
        reader.endObject()
        // A missing isEnabled or adType throws through Util.missingProperty, so an object like
        // {"adType": 2} fails rather than getting a default.
        return PlacementInfoJsonModel(
                isEnabled = isEnabled ?: throw Util.missingProperty("isEnabled", "isEnabled",
                        reader),
                adType = adType ?: throw Util.missingProperty("adType", "adType", reader)
        )
    }

    /**
     * Writes isEnabled and then adType; a null model throws NullPointerException.
     */
    override fun toJson(writer: JsonWriter, value_: PlacementInfoJsonModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("isEnabled")
        booleanAdapter.toJson(writer, value_.isEnabled)
        writer.name("adType")
        intAdapter.toJson(writer, value_.adType)
        writer.endObject()
    }
}
