/*
 * Converts AssetApiModel to and from a JSON object with Moshi. fromJson reads keys in any order
 * into nullable locals, using the typed adapters built from the Moshi instance. It then checks the
 * required fields and picks a constructor: the primary one when scale was present, otherwise a
 * reflective call to Kotlin's defaults constructor so that scale becomes 1f. toJson writes all six
 * fields in a fixed order.
 */
package com.veltelio.after11pm.data.api.models.feed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AssetApiModelJsonAdapter(
        moshi: Moshi
) : JsonAdapter<AssetApiModel>() {

    /**
     * The position of each key here is the index selectName returns in fromJson, so reordering the
     * list means renumbering the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("assetId", "type", "url",
            "hash", "size", "scale")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "assetId")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
            emptySet(), "type")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.javaPrimitiveType,
            emptySet(), "size")

    private val nullableFloatAdapter: JsonAdapter<Float?> =
            moshi.adapter<Float?>(Float::class.javaObjectType, emptySet(), "scale")

    /**
     * Caches the defaults constructor after the first lookup; volatile makes a stored value
     * visible to other threads, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<AssetApiModel>? = null

    override fun fromJson(reader: JsonReader): AssetApiModel? {
        var assetId: String? = null
        var type: Int? = null
        var url: String? = null
        var hash: String? = null
        var size: Long? = null
        var scale: Float? = null
        // All bits start set, and a parameter's bit is cleared when its key is read. Only scale,
        // parameter 5, has a default, so only bit 0x20 is ever touched.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys give -1 and are skipped; a repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                // A JSON null for a non-null field fails here at once, while a missing key fails
                // only after the object ends.
                0 -> assetId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("assetId", "assetId", reader)
                1 -> type = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
                        reader)
                2 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url",
                        reader)
                3 -> hash = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hash", "hash",
                        reader)
                4 -> size = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("size", "size",
                        reader)
                5 -> {
                    // An explicit JSON null is kept as null rather than replaced by 1f, because
                    // the bit is still cleared.
                    scale = nullableFloatAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -1 with bit 0x20 cleared is 0xffffffdf, so this branch runs exactly when scale was seen,
        // null or not.
        return if (mask == 0xffffffdf.toInt()) {
            AssetApiModel(
                    assetId = assetId ?: throw Util.missingProperty("assetId", "assetId", reader),
                    type = type ?: throw Util.missingProperty("type", "type", reader),
                    url = url ?: throw Util.missingProperty("url", "url", reader),
                    hash = hash ?: throw Util.missingProperty("hash", "hash", reader),
                    size = size ?: throw Util.missingProperty("size", "size", reader),
                    scale = scale
            )
        } else {
            // The parameters are the six fields, then the int mask and a marker; the set bit 5
            // makes the constructor use 1f and ignore the null scale passed in.
            val localConstructor: Constructor<AssetApiModel> = this.constructorRef ?: AssetApiModel::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType, String::class.java, String::class.java, Long::class.javaPrimitiveType, Float::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(
                    assetId ?: throw Util.missingProperty("assetId", "assetId", reader),
                    type ?: throw Util.missingProperty("type", "type", reader),
                    url ?: throw Util.missingProperty("url", "url", reader),
                    hash ?: throw Util.missingProperty("hash", "hash", reader),
                    size ?: throw Util.missingProperty("size", "size", reader),
                    scale, mask, null)
        }
    }

    /**
     * Null models are rejected, so nullable use needs nullSafe(); scale is written through its
     * nullable adapter even when null.
     */
    override fun toJson(writer: JsonWriter, value: AssetApiModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("assetId")
        stringAdapter.toJson(writer, value.assetId)
        writer.name("type")
        intAdapter.toJson(writer, value.type)
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.name("hash")
        stringAdapter.toJson(writer, value.hash)
        writer.name("size")
        longAdapter.toJson(writer, value.size)
        writer.name("scale")
        nullableFloatAdapter.toJson(writer, value.scale)
        writer.endObject()
    }

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("AssetApiModel").append(')')
    }
}
