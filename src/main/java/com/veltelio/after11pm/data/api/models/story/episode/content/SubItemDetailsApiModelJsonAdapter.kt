/*
 * Converts SubItemDetailsApiModel to and from a json object with required title and body strings,
 * using one shared String adapter for both.
 */
package com.veltelio.after11pm.data.api.models.story.episode.content

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class SubItemDetailsApiModelJsonAdapter(
        moshi: Moshi
) : JsonAdapter<SubItemDetailsApiModel>() {

    private val options: JsonReader.Options = JsonReader.Options
            .of("title", "body")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")

    override fun fromJson(reader: JsonReader): SubItemDetailsApiModel? {
        reader.beginObject()

        var title: String? = null
        var body: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    // A key that is present with a json null fails at once with unexpectedNull,
                    // naming both the property and the json key.
                    title = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                }
                1 -> {
                    body = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("body", "body", reader)
                }
                -1 -> {
                    // Unrecognised keys are skipped together with their values, so extra fields in
                    // the json are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // Absence can only be detected after the whole object is consumed. A missing title or body
        // throws missingProperty here, and title is checked first.
        return SubItemDetailsApiModel(title
                ?: throw Util.missingProperty("title", "title", reader), body
                ?: throw Util.missingProperty("body", "body", reader))
    }

    override fun toJson(writer: JsonWriter, value: SubItemDetailsApiModel?) {
        if (value == null) {
            // Both keys are written every time, title then body. A null value throws unless the
            // adapter is wrapped with nullSafe.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        this.stringAdapter.toJson(writer, value.title)
        writer.name("body")
        this.stringAdapter.toJson(writer, value.body)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(SubItemDetailsApiModel)"
    }
}
