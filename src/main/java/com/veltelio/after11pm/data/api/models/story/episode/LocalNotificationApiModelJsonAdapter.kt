package com.veltelio.after11pm.data.api.models.story.episode

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LocalNotificationApiModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LocalNotificationApiModel>() {
    /**
     * Indices 0, 1 and 2 pick the branches below, so this order must stay in step with them.
     */
    private val options = JsonReader.Options.of("pushId", "body", "title")

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "id")

    override fun toString(): String = "GeneratedJsonAdapter(LocalNotificationApiModel)"

    override fun fromJson(reader: JsonReader): LocalNotificationApiModel {
        reader.beginObject()
        var pushId: String? = null
        var body: String? = null
        var title: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // The JSON key is "pushId" but the property is id, so errors name both. An
                // explicit null fails here; an absent key fails only after the loop.
                0 -> pushId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "pushId", reader)
                1 -> body = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("body", "body", reader)
                2 -> title = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("title", "title", reader)
            }
        }
        // Required checks run after the loop, so keys may arrive in any order. A repeated key
        // keeps its last value.
        reader.endObject()
        return LocalNotificationApiModel(
            id = pushId ?: throw Util.missingProperty("id", "pushId", reader),
            body = body ?: throw Util.missingProperty("body", "body", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader)
        )
    }

    /**
     * Keys are always written as pushId, body, title. A null value throws.
     */
    override fun toJson(writer: JsonWriter, value: LocalNotificationApiModel?): Unit {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("pushId")
        stringAdapter.toJson(writer, value.id)
        writer.name("body")
        stringAdapter.toJson(writer, value.body)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.endObject()
    }
}
