/*
 * Converts between EffectApiModel and a JSON object with four required keys: "effectId", "type",
 * "repeatCount" and "asset". fromJson matches each key against the options table and decodes its
 * value with a delegate adapter built once from the Moshi instance. It builds the model only after
 * the whole object has been read. toJson writes the same four keys back in a fixed order.
 */
package com.veltelio.after11pm.data.api.models.story.episode.content

import moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import moshi.JsonWriter
import moshi.Moshi
import moshiutil.Util
import com.veltelio.after11pm.data.api.models.feed.AssetApiModel

class EffectApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<EffectApiModel>() {
    /**
     * The position of each name here is the index selectName returns, so the when branches below
     * must stay in this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("effectId", "type", "repeatCount", "asset")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    /**
     * One Int adapter serves both "type" and "repeatCount".
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "type")
    private val assetApiModelAdapter: JsonAdapter<AssetApiModel> = moshi.adapter(AssetApiModel::class.java, emptySet(), "asset")

    override fun fromJson(reader: JsonReader): EffectApiModel {
        reader.beginObject()
        var effectId: String? = null
        var type: Int? = null
        var repeatCount: Int? = null
        var asset: AssetApiModel? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key present with a JSON null throws here, while a key never seen is caught
                // only after endObject, so the two failures are reported differently.
                0 -> effectId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "effectId", reader)
                1 -> type = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                2 -> repeatCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("repeatCount", "repeatCount", reader)
                3 -> asset = assetApiModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("asset", "asset", reader)
                -1 -> {
                    // Unknown keys return -1; both name and value are skipped, so extra server
                    // fields don't stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return EffectApiModel(
                effectId ?: throw Util.missingProperty("id", "effectId", reader),
                type ?: throw Util.missingProperty("type", "type", reader),
                repeatCount ?: throw Util.missingProperty("repeatCount", "repeatCount", reader),
                asset ?: throw Util.missingProperty("asset", "asset", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: EffectApiModel?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("effectId")
        stringAdapter.toJson(writer, value.id)
        writer.name("type")
        intAdapter.toJson(writer, value.type)
        writer.name("repeatCount")
        intAdapter.toJson(writer, value.repeatCount)
        writer.name("asset")
        assetApiModelAdapter.toJson(writer, value.asset)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(EffectApiModel)"
    }
}
