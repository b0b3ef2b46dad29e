/*
 * Reads and writes EpisodeItemUserApiModel as a JSON object. fromJson collects the five keys into
 * locals in any order, then requires only userId and userName. The two asset fields and the
 * description stay null when they are absent or null in the JSON. toJson emits all five keys in
 * declaration order.
 */
package com.veltelio.after11pm.data.api.models.story.episode.content

import moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import moshi.JsonWriter
import moshi.Moshi
import moshiutil.Util
import com.veltelio.after11pm.data.api.models.feed.AssetApiModel

class EpisodeItemUserApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<EpisodeItemUserApiModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("userId", "asset", "largeAvatar", "userName", "userDescription")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "userId")
    /**
     * The same nullable adapter decodes both "asset" and "largeAvatar".
     */
    private val nullableAssetApiModelAdapter: JsonAdapter<AssetApiModel?> = moshi.adapter(AssetApiModel::class.java, emptySet(), "asset")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "userDescription")

    override fun fromJson(reader: JsonReader): EpisodeItemUserApiModel {
        reader.beginObject()
        var userId: String? = null
        var asset: AssetApiModel? = null
        var largeAvatar: AssetApiModel? = null
        var userName: String? = null
        // This local holds the "userDescription" key and is passed as the last constructor
        // argument.
        var description: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> userId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "userId", reader)
                // A JSON null and a missing key both leave this null, so the model can't tell them
                // apart.
                1 -> asset = nullableAssetApiModelAdapter.fromJson(reader)
                2 -> largeAvatar = nullableAssetApiModelAdapter.fromJson(reader)
                // userName may arrive before or after userId; only a null value fails at this
                // point.
                3 -> userName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userName", "userName", reader)
                4 -> description = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Skipping keeps the reader positioned at the next name for the loop.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing required keys are reported only here, after endObject has consumed the whole
        // object.
        return EpisodeItemUserApiModel(
                userId ?: throw Util.missingProperty("userId", "userId", reader),
                asset,
                largeAvatar,
                userName ?: throw Util.missingProperty("userName", "userName", reader),
                description
        )
    }

    override fun toJson(writer: JsonWriter, value: EpisodeItemUserApiModel?) {
        // A null model is rejected here rather than written as JSON null; callers that need null
        // output must wrap the adapter with nullSafe.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("userId")
        stringAdapter.toJson(writer, value.userId)
        writer.name("asset")
        nullableAssetApiModelAdapter.toJson(writer, value.asset)
        writer.name("largeAvatar")
        nullableAssetApiModelAdapter.toJson(writer, value.largeAvatar)
        writer.name("userName")
        stringAdapter.toJson(writer, value.userName)
        writer.name("userDescription")
        nullableStringAdapter.toJson(writer, value.userDescription)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(EpisodeItemUserApiModel)"
    }
}
