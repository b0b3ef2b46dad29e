/*
 * Converts SubItemApiModel.Assets to and from a json object with optional ringtone and media keys,
 * using one AssetApiModel adapter to decode and encode both.
 */
package com.veltelio.after11pm.data.api.models.story.episode.content

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.veltelio.after11pm.data.api.models.feed.AssetApiModel

internal class SubItemApiModel_AssetsJsonAdapter(moshi: Moshi) : JsonAdapter<SubItemApiModel.Assets>() {

    private val options = JsonReader.Options.of("ringtone", "media")

    private val nullableAssetApiModelAdapter = moshi.adapter<AssetApiModel?>(AssetApiModel::class.java, emptySet(), "ringtone")

    override fun fromJson(reader: JsonReader): SubItemApiModel.Assets? {
        reader.beginObject()

        var ringtone: AssetApiModel? = null
        var mediaVideo: AssetApiModel? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    ringtone = nullableAssetApiModelAdapter.fromJson(reader)
                }
                1 -> {
                    mediaVideo = nullableAssetApiModelAdapter.fromJson(reader)
                }
                -1 -> {
                    // Each unknown key is consumed with its value, so the loop stays aligned on
                    // the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // Always calls the constructor with both values, so an absent or null key yields null
        // rather than any default the class declares. The json key media fills the second
        // parameter.
        return SubItemApiModel.Assets(ringtone, mediaVideo)
    }

    override fun toJson(writer: JsonWriter, value: SubItemApiModel.Assets?) {
        if (value == null) {
            // A null value is rejected here, so callers that need to write null go through
            // nullSafe.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ringtone")
        nullableAssetApiModelAdapter.toJson(writer, value.ringtone)
        writer.name("media")
        nullableAssetApiModelAdapter.toJson(writer, value.media)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(SubItemApiModel.Assets)"
    }
}
