/*
 * Converts ShortStoryApiModel to and from JSON by matching the eleven keys of a feed story object.
 * Reading walks the object once, matches each key against a prepared option list and decodes its
 * value with an adapter shared by type. The model is built only after the closing brace, so a
 * missing required key is reported once the whole object has been consumed. Writing emits the same
 * keys in the same fixed order. All delegate adapters are looked up once from the given Moshi
 * instance when this adapter is constructed.
 */
package com.veltelio.after11pm.data.api.models.feed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.util.Date

@Suppress("unused")
class ShortStoryApiModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ShortStoryApiModel>() {
    /**
     * The key order here defines the indexes that selectName returns: storyId is 0 and thumbnail
     * is 10, matching the when branches in fromJson. Adding or reordering a key means updating
     * both places.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("storyId", "createdDate",
            "title", "seasonsCount", "episodesCount", "isEnded", "isPremium", "isSensitive",
            "status", "tags", "thumbnail")

    /**
     * One String adapter serves both storyId and title; the trailing name only labels the lookup.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "storyId")

    private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(),
            "createdDate")

    /**
     * Requested for the primitive int type and shared by seasonsCount, episodesCount and status;
     * booleanAdapter below is shared the same way by the three flags.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "seasonsCount")

    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isEnded")

    private val listOfStringAdapter: JsonAdapter<List<String>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "tags")

    /**
     * Typed as nullable because thumbnail is optional, and its result is stored without a null
     * check.
     */
    private val nullableAssetApiModelAdapter: JsonAdapter<AssetApiModel?> =
            moshi.adapter(AssetApiModel::class.java, emptySet(), "preview")

    /**
     * Each local starts as null, so a null after the loop means the key never appeared. A key seen
     * twice keeps its last value; for example, {"storyId":"a","storyId":"b",...} yields storyId b.
     */
    override fun fromJson(reader: JsonReader): ShortStoryApiModel {
        var storyId: String? = null
        var createdDate: Date? = null
        var title: String? = null
        var seasonsCount: Int? = null
        var episodesCount: Int? = null
        var isEnded: Boolean? = null
        var isPremium: Boolean? = null
        var isSensitive: Boolean? = null
        var status: Int? = null
        var tags: List<String>? = null
        var preview: AssetApiModel? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName consumes a matched name and returns its index, or returns -1 and leaves
            // the name unread.
            when (reader.selectName(options)) {

                // A JSON null for a required key fails here instead of counting as missing, and
                // the error names both the property and the key.
                0 -> storyId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("storyId", "storyId", reader)
                1 -> createdDate = dateAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("createdDate", "createdDate", reader)
                2 -> title = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("title", "title", reader)
                3 -> seasonsCount = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("seasonsCount", "seasonsCount",
                        reader)
                4 -> episodesCount = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("episodesCount", "episodesCount",
                        reader)
                5 -> isEnded = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isEnded", "isEnded", reader)
                6 -> isPremium = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isPremium", "isPremium", reader)
                7 -> isSensitive = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isSensitive", "isSensitive", reader)
                8 -> status = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("status", "status", reader)
                9 -> tags = listOfStringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("tags", "tags", reader)
                // No null check: a null or absent thumbnail simply leaves preview null.
                10 -> preview = nullableAssetApiModelAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue discards nested objects and arrays whole, so unknown keys of any
                    // shape are tolerated.
                    reader.skipValue()
                }
            }
        }
        // The object must be closed before the model is built, so the reader stands past this
        // object when control returns to the caller.
        reader.endObject()
        // Any required key still null here was never present, and missingProperty reports it by
        // property and key name. For example, a story without tags throws for tags even if every
        // other key was read.
        return ShortStoryApiModel(
            storyId = storyId ?: throw Util.missingProperty("storyId", "storyId", reader),
            createdDate = createdDate ?: throw Util.missingProperty("createdDate", "createdDate", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            seasonsCount = seasonsCount ?: throw Util.missingProperty("seasonsCount", "seasonsCount", reader),
            episodesCount = episodesCount ?: throw Util.missingProperty("episodesCount", "episodesCount", reader),
            isEnded = isEnded ?: throw Util.missingProperty("isEnded", "isEnded", reader),
            isPremium = isPremium ?: throw Util.missingProperty("isPremium", "isPremium", reader),
            isSensitive = isSensitive ?: throw Util.missingProperty("isSensitive", "isSensitive", reader),
            status = status ?: throw Util.missingProperty("status", "status", reader),
            tags = tags ?: throw Util.missingProperty("tags", "tags", reader),
            preview = preview
        )
    }

    /**
     * A null model is rejected outright; wrapping with nullSafe() is the way to emit a JSON null
     * instead.
     */
    override fun toJson(writer: JsonWriter, value: ShortStoryApiModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("storyId")
        stringAdapter.toJson(writer, value.storyId)
        writer.name("createdDate")
        dateAdapter.toJson(writer, value.createdDate)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("seasonsCount")
        intAdapter.toJson(writer, value.seasonsCount)
        writer.name("episodesCount")
        intAdapter.toJson(writer, value.episodesCount)
        writer.name("isEnded")
        booleanAdapter.toJson(writer, value.isEnded)
        writer.name("isPremium")
        booleanAdapter.toJson(writer, value.isPremium)
        writer.name("isSensitive")
        booleanAdapter.toJson(writer, value.isSensitive)
        writer.name("status")
        intAdapter.toJson(writer, value.status)
        writer.name("tags")
        listOfStringAdapter.toJson(writer, value.tags)
        // The Kotlin property preview is written back under its wire name thumbnail, mirroring
        // index 10 on read.
        writer.name("thumbnail")
        nullableAssetApiModelAdapter.toJson(writer, value.preview)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ShortStoryApiModel)"
}
