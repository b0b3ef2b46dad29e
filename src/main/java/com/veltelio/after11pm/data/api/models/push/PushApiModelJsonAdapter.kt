/*
 * Converts PushApiModel to and from a JSON object with the keys pushId, title and body. Reading
 * matches keys by index, skips unknown keys, rejects nulls and builds the model only after the
 * object closes. Writing emits the three keys in a fixed order.
 */
package com.veltelio.after11pm.data.api.models.push

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused")
class PushApiModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PushApiModel>() {
    /**
     * Indexes 0 to 2 here must stay aligned with the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("pushId", "title", "body")

    /**
     * A single String adapter is shared by all three fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    override fun fromJson(reader: JsonReader): PushApiModel {
        var id: String? = null
        var title: String? = null
        var body: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The error names both the property id and the wire key pushId, since the two
                // differ.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "pushId",
                        reader)
                1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                        "title", reader)
                2 -> body = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("body",
                        "body", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName leaves an unmatched name unread, so both the name and its value
                    // must be skipped.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All three keys are required; if any one is absent, this throws once the object has been
        // fully read.
        return PushApiModel(
            id = id ?: throw Util.missingProperty("id", "pushId", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            body = body ?: throw Util.missingProperty("body", "body", reader)
        )
    }

    /**
     * Writes id back under pushId, so the output reads back through fromJson to an equal model.
     */
    override fun toJson(writer: JsonWriter, value: PushApiModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("pushId")
        stringAdapter.toJson(writer, value.id)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("body")
        stringAdapter.toJson(writer, value.body)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PushApiModel)"
}
