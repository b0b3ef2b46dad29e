/*
 * Reads and writes ChatItemApiModel with Moshi through child adapters built once per instance,
 * with one string adapter serving userId, text and subItemId alike. fromJson collects values key
 * by key and clears mask bits for the two defaulted properties it sees. It then builds the object
 * directly or through a cached reflected constructor that applies defaults. toJson writes all
 * eight keys and maps userId back to chatUserId.
 */
package com.veltelio.after11pm.data.api.models.story.episode.content

import com.veltelio.after11pm.data.api.models.feed.AssetApiModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ChatItemApiModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ChatItemApiModel>() {

    /**
     * These indices match the when branches below; chatUserId is the JSON key for the userId
     * property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("chatItemId", "chatUserId", "type",
        "isPremium", "text", "subItemId", "asset", "effects")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "chatItemId")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "userId")

    private val typeAdapter : JsonAdapter<ChatItemApiModel.ChatItemType> =
        moshi.adapter<ChatItemApiModel.ChatItemType>(ChatItemApiModel.ChatItemType::class.java,
            emptySet(), "type")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "isPremium")

    private val nullableAssetApiModelAdapter: JsonAdapter<AssetApiModel?> =
        moshi.adapter<AssetApiModel?>(AssetApiModel::class.java, emptySet(), "asset")

    private val nullableListOfEffectApiModelAdapter: JsonAdapter<List<EffectApiModel>?> =
        moshi.adapter<List<EffectApiModel>?>(Types.newParameterizedType(List::class.java,
            EffectApiModel::class.java), emptySet(), "effects")

    @Volatile
    private var constructorRef: Constructor<ChatItemApiModel>? = null

    override fun fromJson(reader: JsonReader): ChatItemApiModel {
        reader.beginObject()
        // This is only a placeholder: when isPremium is absent its mask bit stays set, and the
        // constructor substitutes the declared default instead of using this value.
        var isPremium: Boolean = false
        // a cleared bit marks a parameter read from JSON instead of taking its default
        var mask = -1
        var chatItemId: String? = null
        var userId: String? = null
        var type: ChatItemApiModel.ChatItemType? = null
        var text: String? = null
        var subItemId: String? = null
        var asset: AssetApiModel? = null
        var effects: List<EffectApiModel>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their whole value.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> chatItemId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("chatItemId", "chatItemId", reader)
                // userId, subItemId, asset and effects are nullable and have no default, so an
                // absent key and a JSON null both leave null and touch no mask bit.
                1 -> userId = nullableStringAdapter.fromJson(reader)
                // A null type and a missing type are both errors; the enum adapter decides how the
                // JSON value maps to a constant.
                2 -> type = typeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("type", "type", reader)
                // isPremium is parameter index 3, hence bit 8; a JSON null is rejected because the
                // property is a non-null Boolean.
                3 -> {
                    isPremium = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isPremium", "isPremium", reader)
                    mask = mask and 8.inv()
                }
                // text is index 4, hence bit 16; an explicit null stays null, and only an absent
                // key yields the empty-string default.
                4 -> {
                    text = nullableStringAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }
                5 -> subItemId = nullableStringAdapter.fromJson(reader)
                6 -> asset = nullableAssetApiModelAdapter.fromJson(reader)
                7 -> effects = nullableListOfEffectApiModelAdapter.fromJson(reader)
            }
        }
        reader.endObject()


        // -1 with bits 8 and 16 cleared is -25, meaning both isPremium and text were present, so
        // no default is needed.
        if (mask == -25) {
            @Suppress("UNCHECKED_CAST") val tChatItemId: String = chatItemId
                ?: throw Util.missingProperty("chatItemId", "chatItemId", reader)
            return ChatItemApiModel(tChatItemId,
                userId, type ?: throw Util.missingProperty("type", "type", reader),
                isPremium, text, subItemId, asset, effects)
        } else {
            // The parameter list mirrors the properties, with Boolean as a primitive, followed by
            // the mask and the default-constructor marker.
            val localConstructor: Constructor<ChatItemApiModel> = this.constructorRef ?:
            ChatItemApiModel::class.java.getDeclaredConstructor(String::class.java,
                String::class.java,
                ChatItemApiModel.ChatItemType::class.java, Boolean::class.javaPrimitiveType,
                String::class.java, String::class.java, AssetApiModel::class.java,
                List::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Example: JSON with isPremium but no text gives a mask of -9; bit 16 stays set, so
            // text becomes an empty string.
            return localConstructor.newInstance(
                chatItemId ?: throw Util.missingProperty("chatItemId", "chatItemId", reader),
                userId,
                type ?: throw Util.missingProperty("type", "type", reader),
                isPremium, text, subItemId, asset, effects, mask, null)
        }
    }

    /**
     * Every key is written, nullable ones included, in the same order as the options table.
     */
    override fun toJson(writer: JsonWriter, value_: ChatItemApiModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("chatItemId")
        this.stringAdapter.toJson(writer, value_.chatItemId)
        writer.name("chatUserId")
        this.nullableStringAdapter.toJson(writer, value_.userId)
        writer.name("type")
        this.typeAdapter.toJson(writer, value_.type)
        writer.name("isPremium")
        this.booleanAdapter.toJson(writer, value_.isPremium)
        writer.name("text")
        this.nullableStringAdapter.toJson(writer, value_.text)
        writer.name("subItemId")
        this.nullableStringAdapter.toJson(writer, value_.subItemId)
        writer.name("asset")
        this.nullableAssetApiModelAdapter.toJson(writer, value_.asset)
        writer.name("effects")
        this.nullableListOfEffectApiModelAdapter.toJson(writer, value_.effects)
        writer.endObject()
    }

    /**
     * Returns a readable adapter name for debugging output.
     */
    override fun toString(): String {
        val localStringBuilder: java.lang.StringBuilder = java.lang.StringBuilder(37)
        localStringBuilder.append("GeneratedJsonAdapter(").append("ChatItemApiModel").append(')')
        return localStringBuilder.toString()
    }
}
