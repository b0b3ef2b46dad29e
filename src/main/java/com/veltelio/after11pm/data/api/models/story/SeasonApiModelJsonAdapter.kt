/*
 * Converts between JSON objects and SeasonApiModel, keyed by JSON names such as seasonId and
 * thumbnail. Child adapters are taken from the Moshi instance when this adapter is built. The
 * episodes list hands each element to the adapter Moshi supplies for EpisodeApiModel, so one bad
 * episode fails the whole season. fromJson gathers values in one pass and constructs the model
 * after the object ends, and toJson writes the eight keys back in a fixed order.
 */
package com.veltelio.after11pm.data.api.models.story

import com.veltelio.after11pm.data.api.models.feed.AssetApiModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.util.Date

class SeasonApiModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SeasonApiModel>() {

    /**
     * Order must match the when branches in fromJson: 0 is seasonId, 5 thumbnail, 7 episodes, and
     * -1 any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("seasonId",
        "title", "body", "status", "createdDate", "thumbnail", "cover", "episodes")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
        "status")

    private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(),
        "createdDate")

    /**
     * Shared by preview and cover, since both are read as AssetApiModel objects.
     */
    private val assetApiModelAdapter: JsonAdapter<AssetApiModel> = moshi.adapter(AssetApiModel::class.java,
        emptySet(), "preview")

    private val listOfEpisodeApiModelAdapter: JsonAdapter<List<EpisodeApiModel>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, EpisodeApiModel::class.java),
            emptySet(), "episodes")

    /**
     * Returns a complete model or throws; duplicate keys keep the last value read.
     */
    override fun fromJson(reader: JsonReader): SeasonApiModel {
        var id: String? = null
        var title: String? = null
        var body: String? = null
        var status: Int? = null
        var createdDate: Date? = null
        var preview: AssetApiModel? = null
        var cover: AssetApiModel? = null
        var episodes: List<EpisodeApiModel>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
                    "seasonId", reader)
                1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                    "title", reader)
                2 -> body = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("body",
                    "body", reader)
                3 -> status = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
                    "status", reader)
                4 -> createdDate = dateAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("createdDate", "createdDate", reader)
                // The JSON key thumbnail fills preview, so errors report both names, for example
                // unexpectedNull("preview", "thumbnail").
                5 -> preview = assetApiModelAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("preview", "thumbnail", reader)
                6 -> cover = assetApiModelAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("cover", "cover", reader)
                // An empty array is accepted and yields an empty list; only null or a missing key
                // fails.
                7 -> episodes = listOfEpisodeApiModelAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("episodes", "episodes", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // An unknown key is skipped name and value together, which leaves the reader
                    // positioned on the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Every property is required: an object without cover throws missingProperty("cover",
        // "cover") even though the other seven keys parsed.
        return SeasonApiModel(
            id = id ?: throw Util.missingProperty("id", "seasonId", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            body = body ?: throw Util.missingProperty("body", "body", reader),
            status = status ?: throw Util.missingProperty("status", "status", reader),
            createdDate = createdDate ?: throw Util.missingProperty("createdDate", "createdDate",
                reader),
            preview = preview ?: throw Util.missingProperty("preview", "thumbnail", reader),
            cover = cover ?: throw Util.missingProperty("cover", "cover", reader),
            episodes = episodes ?: throw Util.missingProperty("episodes", "episodes", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: SeasonApiModel?) {
        if (value == null) {
            // Only non-null seasons can be written; nullable output needs a nullSafe() wrapper.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Uses the same JSON names that fromJson matches, in declaration order.
        writer.beginObject()
        writer.name("seasonId")
        stringAdapter.toJson(writer, value.id)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("body")
        stringAdapter.toJson(writer, value.body)
        writer.name("status")
        intAdapter.toJson(writer, value.status)
        writer.name("createdDate")
        dateAdapter.toJson(writer, value.createdDate)
        writer.name("thumbnail")
        assetApiModelAdapter.toJson(writer, value.preview)
        writer.name("cover")
        assetApiModelAdapter.toJson(writer, value.cover)
        writer.name("episodes")
        listOfEpisodeApiModelAdapter.toJson(writer, value.episodes)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SeasonApiModel)"
}
