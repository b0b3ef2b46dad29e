/*
 * Reads and writes ChatApiModel with Moshi through child adapters that are built once from the
 * given Moshi instance. fromJson records in a bit mask which defaulted properties appeared. It
 * then calls either the primary constructor or a cached reflected constructor that fills in Kotlin
 * defaults. toJson emits all six keys in declaration order.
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

class ChatApiModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ChatApiModel>() {

    /**
     * The key order fixes the indices that selectName returns below, so it must match the when
     * branches 0 to 5 and the parameter positions used for mask bits.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("chatId", "ownerUserId",
        "backgroundAsset", "messages", "users", "subItems")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "chatId")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "ownerUserId")

    private val nullableAssetApiModelAdapter: JsonAdapter<AssetApiModel?> =
        moshi.adapter<AssetApiModel?>(AssetApiModel::class.java, emptySet(), "backgroundAsset")

    private val listOfChatItemApiModelAdapter: JsonAdapter<List<ChatItemApiModel>> =
        moshi.adapter<List<ChatItemApiModel>>(Types.newParameterizedType(List::class.java,
            ChatItemApiModel::class.java), emptySet(), "messages")

    private val mapOfStringEpisodeItemUserApiModelAdapter:
            JsonAdapter<Map<String, EpisodeItemUserApiModel>> =
        moshi.adapter<Map<String, EpisodeItemUserApiModel>>(Types.newParameterizedType(Map::class.java,
            String::class.java, EpisodeItemUserApiModel::class.java), emptySet(), "users")

    private val mapOfStringSubItemApiModelAdapter:
            JsonAdapter<Map<String, SubItemApiModel>> =
        moshi.adapter<Map<String, SubItemApiModel>>(Types.newParameterizedType(Map::class.java,
            String::class.java, SubItemApiModel::class.java), emptySet(), "subItems")

    /**
     * The defaults-aware constructor is looked up lazily by reflection and then cached; if two
     * threads race, both do the lookup and store the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<ChatApiModel>? = null

    override fun fromJson(reader: JsonReader): ChatApiModel {
        reader.beginObject()
        // a cleared bit marks a parameter read from JSON instead of taking its default
        var mask = -1
        var chatId: String? = null
        var ownerUserId: String? = null
        var backgroundAsset: AssetApiModel? = null
        var messages: List<ChatItemApiModel>? = null
        var users: Map<String, EpisodeItemUserApiModel>? = null
        var subItems: Map<String, SubItemApiModel>? = null
        // Keys may arrive in any order, and a repeated key overwrites the earlier value.
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Names outside options are discarded together with their whole value,
                    // including nested objects, rather than rejected.
                    reader.skipName()
                    reader.skipValue()
                }
                // A required property throws here on an explicit JSON null, while a missing key is
                // only caught after endObject.
                0 -> chatId = this.stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("chatId", "chatId", reader)
                // ownerUserId is parameter index 1, so its mask bit is 2; an explicit null stays
                // null, and only an absent key gets the empty-string default.
                1 -> {
                    ownerUserId = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    backgroundAsset = this.nullableAssetApiModelAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> messages = this.listOfChatItemApiModelAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("messages", "messages", reader)
                4 -> users = this.mapOfStringEpisodeItemUserApiModelAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("users", "users", reader)
                5 -> subItems = this.mapOfStringSubItemApiModelAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("subItems", "subItems", reader)
            }
        }
        reader.endObject()


        // -1 with bits 2 and 4 cleared is -7, so both defaulted properties were present, every
        // argument is known, and the plain constructor avoids reflection.
        if (mask == -7) {
            return ChatApiModel(
                chatId ?: throw Util.missingProperty("chatId", "chatId", reader),
                ownerUserId,
                backgroundAsset,
                messages ?: throw Util.missingProperty("messages", "messages", reader),
                users ?: throw Util.missingProperty("users", "users", reader),
                subItems ?: throw Util.missingProperty("subItems", "subItems", reader))
        } else {
            // The synthetic constructor takes the six properties plus the int mask and a marker; a
            // set bit tells Kotlin to substitute that parameter's default.
            val localConstructor: Constructor<ChatApiModel> = this.constructorRef ?:
            ChatApiModel::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, AssetApiModel::class.java, List::class.java,
                Map::class.java, Map::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Example: JSON with ownerUserId but no backgroundAsset leaves the mask at -3; bit 4
            // is still set, so backgroundAsset takes its default null while ownerUserId keeps the
            // value that was read.
            return localConstructor.newInstance(
                chatId ?: throw Util.missingProperty("chatId", "chatId", reader),
                ownerUserId,
                backgroundAsset,
                messages ?: throw Util.missingProperty("messages", "messages", reader),
                users ?: throw Util.missingProperty("users", "users", reader),
                subItems ?: throw Util.missingProperty("subItems", "subItems", reader),
                mask, null)
        }
    }

    /**
     * Accepts only non-null values; each property goes through the same child adapter used for
     * reading, under the same key name.
     */
    override fun toJson(writer: JsonWriter, value_: ChatApiModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("chatId")
        this.stringAdapter.toJson(writer, value_.chatId)
        writer.name("ownerUserId")
        this.nullableStringAdapter.toJson(writer, value_.ownerUserId)
        writer.name("backgroundAsset")
        this.nullableAssetApiModelAdapter.toJson(writer, value_.backgroundAsset)
        writer.name("messages")
        this.listOfChatItemApiModelAdapter.toJson(writer, value_.messages)
        writer.name("users")
        this.mapOfStringEpisodeItemUserApiModelAdapter.toJson(writer, value_.users)
        writer.name("subItems")
        this.mapOfStringSubItemApiModelAdapter.toJson(writer, value_.subItems)
        writer.endObject()
    }

    /**
     * Gives the adapter a readable name for logs and error messages; the builder capacity only
     * presizes the buffer.
     */
    override fun toString(): String {
        val localStringBuilder: java.lang.StringBuilder = java.lang.StringBuilder(31)
        localStringBuilder.append("GeneratedJsonAdapter(").append("ChatApiModel").append(')')
        return localStringBuilder.toString()
    }
}
