/*
 * Converts between JSON objects and EpisodeApiModel, using the JSON key names rather than the
 * property names. Child adapters for each value type come from the Moshi instance once, at
 * construction, and both directions reuse them. fromJson collects values in a single pass and
 * builds the model only after the object ends, while toJson writes all seven keys with the same
 * adapters.
 */
package com.veltelio.after11pm.data.api.models.story

import com.veltelio.after11pm.data.api.models.story.episode.LocalNotificationApiModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.util.Date

class EpisodeApiModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EpisodeApiModel>() {

    /**
     * Index order here must match the when branches in fromJson: selectName returns 0 for
     * episodeId through 6 for modificationDate, or -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("episodeId",
        "title", "status", "isInteractive", "createdDate", "push", "modificationDate")

    /**
     * One adapter serves both id and title, and intAdapter below serves both status and
     * modificationDate.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
        "status")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
        emptySet(), "isInteractive")

    private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(),
        "createdDate")

    private val listOfLocalNotificationApiModelAdapter: JsonAdapter<List<LocalNotificationApiModel>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            LocalNotificationApiModel::class.java), emptySet(), "notifications")

    /**
     * Returns a fully populated model or throws; a key seen twice keeps its last value, since each
     * branch simply overwrites its local.
     */
    override fun fromJson(reader: JsonReader): EpisodeApiModel {
        // Locals stay null until their key is read, which lets the check after the loop tell a
        // missing key from a present one.
        var id: String? = null
        var title: String? = null
        var status: Int? = null
        var isInteractive: Boolean? = null
        var createdDate: Date? = null
        var notifications: List<LocalNotificationApiModel>? = null
        var modificationDate: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key that is present but holds JSON null fails here, before the rest of the
                // object is read.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
                    "episodeId", reader)
                1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                    "title", reader)
                2 -> status = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
                    "status", reader)
                3 -> isInteractive = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("isInteractive", "isInteractive", reader)
                4 -> createdDate = dateAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("createdDate", "createdDate", reader)
                // Example: "push": null throws unexpectedNull("notifications", "push"), naming
                // both the property and the JSON key because they differ.
                5 -> notifications = listOfLocalNotificationApiModelAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("notifications", "push", reader)
                6 -> modificationDate = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("modificationDate", "modificationDate", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and the value keeps the reader aligned, so an unknown
                    // key such as "extra": {...} is ignored whatever its shape.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any key never seen throws missingProperty, so all seven keys are required; an object
        // lacking modificationDate fails even if everything else parsed.
        return EpisodeApiModel(
            id = id ?: throw Util.missingProperty("id", "episodeId", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            status = status ?: throw Util.missingProperty("status", "status", reader),
            isInteractive = isInteractive ?: throw Util.missingProperty("isInteractive",
                "isInteractive", reader),
            createdDate = createdDate ?: throw Util.missingProperty("createdDate", "createdDate",
                reader),
            notifications = notifications ?: throw Util.missingProperty("notifications", "push",
                reader),
            modificationDate = modificationDate ?: throw Util.missingProperty("modificationDate",
                "modificationDate", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: EpisodeApiModel?) {
        if (value == null) {
            // A null top-level value cannot be written; callers that need nulls must wrap this
            // adapter with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Keys are written in declaration order under their JSON names, the same names fromJson
        // matches.
        writer.name("episodeId")
        stringAdapter.toJson(writer, value.id)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("status")
        intAdapter.toJson(writer, value.status)
        writer.name("isInteractive")
        booleanAdapter.toJson(writer, value.isInteractive)
        writer.name("createdDate")
        dateAdapter.toJson(writer, value.createdDate)
        writer.name("push")
        listOfLocalNotificationApiModelAdapter.toJson(writer, value.notifications)
        writer.name("modificationDate")
        intAdapter.toJson(writer, value.modificationDate)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(EpisodeApiModel)"
}
