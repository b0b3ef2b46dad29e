/*
 * Converts UserCreatedApiModel to and from a json object whose only key is userId. Other keys are
 * skipped, and userId is required.
 */
package com.veltelio.after11pm.data.api.models.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UserCreatedApiModelJsonAdapter(
        moshi: Moshi
) : JsonAdapter<UserCreatedApiModel>() {

    private val options: JsonReader.Options = JsonReader.Options
            .of("userId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "userId")

    override fun fromJson(reader: JsonReader): UserCreatedApiModel? {
        reader.beginObject()

        var userId: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    // An explicit json null for userId fails immediately with unexpectedNull
                    // rather than being kept.
                    userId = this.stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("userId", "userId", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // A missing userId is detected only after endObject and throws missingProperty, so an
        // empty object fails here.
        return UserCreatedApiModel(userId
                ?: throw Util.missingProperty("userId", "userId", reader))
    }

    override fun toJson(writer: JsonWriter, value: UserCreatedApiModel?) {
        if (value == null) {
            // A null value throws instead of writing json null, so callers use nullSafe when null
            // must be written.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("userId")
        this.stringAdapter.toJson(writer, value.userId)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(UserCreatedApiModel)"
    }
}
