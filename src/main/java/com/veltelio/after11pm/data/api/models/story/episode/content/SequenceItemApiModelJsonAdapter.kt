/*
 * Converts SequenceItemApiModel to and from a JSON object keyed sequenceItemId, type, isPremium,
 * subItemId and asset. fromJson fills local variables in any key order, skips unknown keys, and
 * throws when sequenceItemId, type or asset is null or absent. Only isPremium, whose parameter
 * defaults to false, is tracked in the mask. When it is missing, the model is built through the
 * Kotlin default-arguments constructor, which is looked up by reflection once and kept in
 * constructorRef. toJson writes the five fields in order and passes asset to the AssetApiModel
 * adapter.
 */
package com.veltelio.after11pm.data.api.models.story.episode.content

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.veltelio.after11pm.data.api.models.feed.AssetApiModel
import java.lang.reflect.Constructor

internal class SequenceItemApiModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SequenceItemApiModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("sequenceItemId", "type",
        "isPremium", "subItemId", "asset")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "sequenceItemId")

    private val typeAdapter: JsonAdapter<SequenceItemApiModel.SequenceItemType> =
        moshi.adapter(SequenceItemApiModel.SequenceItemType::class.java, emptySet(), "type")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "isPremium")

    /**
     * Used only for subItemId; a JSON null and an absent key both leave it null, because the
     * parameter has no default.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "subItemId")

    private val assetApiModelAdapter: JsonAdapter<AssetApiModel> =
        moshi.adapter(AssetApiModel::class.java, emptySet(), "asset")

    @Volatile
    private var constructorRef: Constructor<SequenceItemApiModel>? = null

    override fun fromJson(reader: JsonReader): SequenceItemApiModel {
        var sequenceItemId: String? = null
        var type: SequenceItemApiModel.SequenceItemType? = null
        // Starts at false, which matches the data class default, but the mask decides whether the
        // default is used.
        var isPremium: Boolean = false
        var subItemId: String? = null
        var asset: AssetApiModel? = null
        reader.beginObject()
        // Bits cleared here mark parameters that were present in the JSON
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> sequenceItemId = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("sequenceItemId", "sequenceItemId", reader)
                1 -> type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
                    "type", reader)
                2 -> {
                    isPremium = booleanAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("isPremium", "isPremium", reader)
                    // Clears bit 2, the position of isPremium among the constructor parameters.
                    mask = mask and 0x00000004.inv()
                }
                3 -> subItemId = nullableStringAdapter.fromJson(reader)
                4 -> asset = assetApiModelAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("asset", "asset", reader)
            }
        }
        reader.endObject()
        // 0xfffffffb is -1 with only bit 2 cleared, so this branch runs only when isPremium
        // appeared in the JSON.
        if(mask == 0xfffffffb.toInt()) {
            return SequenceItemApiModel(
                sequenceItemId = sequenceItemId ?: throw Util.missingProperty("sequenceItemId",
                    "sequenceItemId", reader),
                type = type ?: throw Util.missingProperty("type", "type", reader),
                isPremium = isPremium,
                subItemId = subItemId,
                asset = asset ?: throw Util.missingProperty("asset", "asset", reader)
            )
        } else {
            // Copied to a local so that the null check and the later use see the same reference.
            val localConstructor: Constructor<SequenceItemApiModel>? = this.constructorRef
            val ret: Constructor<SequenceItemApiModel> = localConstructor ?:
            SequenceItemApiModel::class.java.getDeclaredConstructor(String::class.java,
                SequenceItemApiModel.SequenceItemType::class.java, Boolean::class.java, String::class.java,
                AssetApiModel::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also {
                    this.constructorRef = it
                }
            // A missing isPremium leaves bit 2 set, so the constructor supplies false; for
            // example, JSON with only sequenceItemId, type and asset gives mask -1.
            return ret.newInstance(sequenceItemId
                ?: throw Util.missingProperty("sequenceItemId", "sequenceItemId", reader),
                type ?: throw Util.missingProperty("type", "type", reader), isPremium,
                subItemId, asset ?: throw Util.missingProperty("asset", "asset", reader), mask,
                null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: SequenceItemApiModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("sequenceItemId")
        stringAdapter.toJson(writer, value_.sequenceItemId)
        writer.name("type")
        typeAdapter.toJson(writer, value_.type)
        writer.name("isPremium")
        booleanAdapter.toJson(writer, value_.isPremium)
        // Whether a null subItemId appears in the output depends on the writer's serializeNulls
        // setting.
        writer.name("subItemId")
        nullableStringAdapter.toJson(writer, value_.subItemId)
        writer.name("asset")
        assetApiModelAdapter.toJson(writer, value_.asset)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SequenceItemApiModel)"
}
