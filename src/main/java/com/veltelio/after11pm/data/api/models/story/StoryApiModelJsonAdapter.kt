/*
 * Converts StoryApiModel to and from JSON with Moshi, and passes each field's value to a per-type
 * adapter taken from the Moshi instance at construction. fromJson reads keys in any order into
 * nullable locals and rejects an explicit null for a non-null field. After the object closes, it
 * checks for missing required fields while it builds the model. Only likes and reads have Kotlin
 * defaults, so a bitmask records which of them appeared. That mask decides between the ordinary
 * constructor and a reflective defaults constructor, which is looked up once and then cached.
 * toJson writes every field in a fixed order.
 */
package com.veltelio.after11pm.data.api.models.story

import com.veltelio.after11pm.data.api.models.feed.AssetApiModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

class StoryApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<StoryApiModel>() {

    /**
     * The key order fixes the index that selectName returns, so the when branches in fromJson must
     * follow this list. A key that is not in the list yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "storyId", "createdDate", "title", "seasonsCount", "episodesCount", "isEnded",
        "isPremium", "isSensitive", "status", "tags", "thumbnail", "likes", "reads", "seasons"
    )

    /**
     * Shared by storyId and title. In the same way, intAdapter serves the five Int fields and
     * booleanAdapter serves the three flags.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "storyId")

    private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(), "createdDate")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "seasonsCount")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isEnded")

    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "tags")

    /**
     * The JSON key thumbnail maps to the model's preview property, as toJson shows. This adapter's
     * result may be null and is stored without a null check.
     */
    private val nullableAssetApiModelAdapter: JsonAdapter<AssetApiModel?> = moshi.adapter(AssetApiModel::class.java, emptySet(), "preview")

    private val listOfSeasonApiModelAdapter: JsonAdapter<List<SeasonApiModel>> = moshi.adapter(Types.newParameterizedType(List::class.java, SeasonApiModel::class.java), emptySet(), "seasons")

    /**
     * Caches the defaults constructor after the first lookup. It is volatile so other threads see
     * the stored reference; if two threads race, the lookup only runs twice.
     */
    @Volatile
    private var constructorRef: Constructor<StoryApiModel>? = null

    override fun fromJson(reader: JsonReader): StoryApiModel {
        // A cleared bit marks a defaulted parameter that was present in the JSON
        var mask = -1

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
        var thumbnail: AssetApiModel? = null
        // Preset to 0 so the as Int casts below cannot fail when the key is absent. In that case
        // the mask bit stays set, and the constructor's own default replaces this 0.
        var likes: Int? = 0
        var reads: Int? = 0
        var seasons: List<SeasonApiModel>? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    storyId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("storyId", "storyId", reader)
                1 ->
                    createdDate = dateAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("createdDate", "createdDate", reader)
                2 ->
                    title = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("title", "title", reader)
                3 ->
                    seasonsCount = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("seasonsCount", "seasonsCount", reader)
                4 ->
                    episodesCount = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("episodesCount", "episodesCount", reader)
                5 ->
                    isEnded = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isEnded", "isEnded", reader)
                6 ->
                    isPremium = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isPremium", "isPremium", reader)
                7 ->
                    isSensitive = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isSensitive", "isSensitive", reader)
                8 ->
                    status = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("status", "status", reader)
                9 ->
                    tags = listOfStringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("tags", "tags", reader)
                // There is no null check here: an explicit null and a missing key both leave
                // thumbnail null, and the constructor accepts null for it.
                10 ->
                    thumbnail = nullableAssetApiModelAdapter.fromJson(reader)
                11 -> {
                    likes = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("likes", "likes", reader)
                    // Clearing bit 11 tells the defaults constructor to keep the parsed likes
                    // instead of its default.
                    mask = mask and 0x800.inv()
                }
                12 -> {
                    reads = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("reads", "reads", reader)
                    mask = mask and 0x1000.inv()
                }
                13 ->
                    seasons = listOfSeasonApiModelAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("seasons", "seasons", reader)
                -1 -> {
                    // An unknown key is skipped together with its value, so extra fields are
                    // ignored rather than failing the parse. For a repeated known key, the later
                    // value overwrites the earlier one.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // -6145 is -1 with bits 11 and 12 cleared (0x1800 = 6144), which means both likes and
        // reads were present, so the plain constructor is enough. For example, JSON with likes but
        // no reads gives -1 & ~0x800 = -2049, which takes the reflective branch.
        val result = if (mask == -6145) {
            // Required fields are checked in parameter order, so when several are missing, the
            // error names the earliest one.
            StoryApiModel(
                storyId ?: throw Util.missingProperty("storyId", "storyId", reader),
                createdDate ?: throw Util.missingProperty("createdDate", "createdDate", reader),
                title ?: throw Util.missingProperty("title", "title", reader),
                seasonsCount ?: throw Util.missingProperty("seasonsCount", "seasonsCount", reader),
                episodesCount ?: throw Util.missingProperty("episodesCount", "episodesCount", reader),
                isEnded ?: throw Util.missingProperty("isEnded", "isEnded", reader),
                isPremium ?: throw Util.missingProperty("isPremium", "isPremium", reader),
                isSensitive ?: throw Util.missingProperty("isSensitive", "isSensitive", reader),
                status ?: throw Util.missingProperty("status", "status", reader),
                tags ?: throw Util.missingProperty("tags", "tags", reader),
                thumbnail, likes as Int, reads as Int,
                seasons ?: throw Util.missingProperty("seasons", "seasons", reader)
            )
        } else {
            // The parameter list matches Kotlin's synthetic constructor for default arguments: the
            // fourteen property types, an Int mask, then the marker type.
            val localConstructor: Constructor<StoryApiModel> = this.constructorRef ?: StoryApiModel::class.java.getDeclaredConstructor(
                String::class.java,
                Date::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                List::class.java,
                AssetApiModel::class.java,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            // The mask's set bits make an absent likes or reads take its default, and null fills
            // the marker parameter.
            localConstructor.newInstance(
                storyId ?: throw Util.missingProperty("storyId", "storyId", reader),
                createdDate ?: throw Util.missingProperty("createdDate", "createdDate", reader),
                title ?: throw Util.missingProperty("title", "title", reader),
                seasonsCount ?: throw Util.missingProperty("seasonsCount", "seasonsCount", reader),
                episodesCount ?: throw Util.missingProperty("episodesCount", "episodesCount", reader),
                isEnded ?: throw Util.missingProperty("isEnded", "isEnded", reader),
                isPremium ?: throw Util.missingProperty("isPremium", "isPremium", reader),
                isSensitive ?: throw Util.missingProperty("isSensitive", "isSensitive", reader),
                status ?: throw Util.missingProperty("status", "status", reader),
                tags ?: throw Util.missingProperty("tags", "tags", reader),
                thumbnail, likes as Int, reads as Int, seasons ?: throw Util.missingProperty("seasons", "seasons", reader),
                mask, null
            )
        }

        return result
    }

    /**
     * A null model is rejected unless the adapter is wrapped with nullSafe. Keys are written in
     * options order, and preview is handed to its adapter even when it is null.
     */
    override fun toJson(writer: JsonWriter, value: StoryApiModel?) {
        if (value == null)
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        with (writer) {
            beginObject()

            name("storyId")
            stringAdapter.toJson(writer, value.storyId)

            name("createdDate")
            dateAdapter.toJson(writer, value.createdDate)

            name("title")
            stringAdapter.toJson(writer, value.title)

            name("seasonsCount")
            intAdapter.toJson(writer, value.seasonsCount)

            name("episodesCount")
            intAdapter.toJson(writer, value.episodesCount)

            name("isEnded")
            booleanAdapter.toJson(writer, value.isEnded)

            name("isPremium")
            booleanAdapter.toJson(writer, value.isPremium)

            name("isSensitive")
            booleanAdapter.toJson(writer, value.isSensitive)

            name("status")
            intAdapter.toJson(writer, value.status)

            name("tags")
            listOfStringAdapter.toJson(writer, value.tags)

            name("thumbnail")
            nullableAssetApiModelAdapter.toJson(writer, value.preview)

            name("likes")
            intAdapter.toJson(writer, value.likes)

            name("reads")
            intAdapter.toJson(writer, value.reads)

            name("seasons")
            listOfSeasonApiModelAdapter.toJson(writer, value.seasons)

            endObject()
        }
    }

    /**
     * Names the adapter and its target type, which helps in debugging output.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(StoryApiModel)"
    }
}
