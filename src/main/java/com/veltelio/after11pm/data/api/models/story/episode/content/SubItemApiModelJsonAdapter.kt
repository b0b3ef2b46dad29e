/*
 * Converts SubItemApiModel to and from a json object whose keys are subItemId, type, details and
 * assets, handing each value to an adapter taken from the Moshi instance. fromJson reads keys in
 * any order and skips unknown ones. subItemId and type must be present and non-null, while a bit
 * mask records which of the optional details and assets keys were seen. When an optional key is
 * absent, it builds the object through a reflective defaults constructor cached in constructorRef,
 * so the absent fields take the class's default values. toJson passes all four properties to their
 * adapters in a fixed order.
 */
package com.veltelio.after11pm.data.api.models.story.episode.content

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class SubItemApiModelJsonAdapter(
        moshi: Moshi
) : JsonAdapter<SubItemApiModel>() {

    /**
     * The index of each name in this list is the case number that selectName returns in fromJson,
     * so this order must stay in step with the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options
            .of("subItemId", "type", "details", "assets")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val typeAdapter: JsonAdapter<SubItemApiModel.SubItemType> = moshi.adapter(SubItemApiModel.SubItemType::class.java,
            emptySet(), "type")

    private val nullableListOfSubItemDetailsApiModelAdapter: JsonAdapter<List<SubItemDetailsApiModel>> = moshi.adapter(Types.newParameterizedType(List::class.java, SubItemDetailsApiModel::class.java),
            emptySet(), "details")

    private val nullableAssetsAdapter: JsonAdapter<SubItemApiModel.Assets> = moshi.adapter(SubItemApiModel.Assets::class.java,
            emptySet(), "assets")

    /**
     * Filled the first time the defaults path runs. Reads take no lock, so two threads may both
     * look the constructor up, and each stores the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<SubItemApiModel>? = null

    override fun fromJson(reader: JsonReader): SubItemApiModel? {
        reader.beginObject()
        // A cleared bit marks a parameter read from the json; set bits take the constructor's defaults
        var mask = -1

        var subItemId: String? = null
        var type: SubItemApiModel.SubItemType? = null
        var details: List<SubItemDetailsApiModel>? = null
        var assets: SubItemApiModel.Assets? = null

        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    subItemId = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "subItemId", reader)
                }
                1 -> {
                    type = this.typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                }
                2 -> {
                    details = this.nullableListOfSubItemDetailsApiModelAdapter.fromJson(reader)
                    // Only the optional parameters clear a bit: 4 stands for details, the third
                    // parameter, and 8 for assets, the fourth. A json null still counts as present
                    // and is passed on as null.
                    mask = mask and 4.inv()
                }
                3 -> {
                    assets = this.nullableAssetsAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // -13 is -1 with bits 4 and 8 cleared, so both optional keys were read and the plain
        // constructor needs no defaults. If assets was absent, mask stays -5 and the else branch
        // lets assets take its default.
        return if (mask == -13) {
            SubItemApiModel(subItemId
                    ?: throw Util.missingProperty("id", "subItemId", reader),
                    type ?: throw Util.missingProperty("type", "type", reader), details, assets)
        } else {
            val localConstructor: Constructor<SubItemApiModel> = this.constructorRef ?: SubItemApiModel::class.java.getDeclaredConstructor(String::class.java,
                    SubItemApiModel.SubItemType::class.java, List::class.java, SubItemApiModel.Assets::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(
                    subItemId ?: throw Util.missingProperty("id", "subItemId", reader),
                    type ?: throw Util.missingProperty("type", "type", reader), details, assets, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: SubItemApiModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("subItemId")
        this.stringAdapter.toJson(writer, value.id)

        writer.name("type")
        this.typeAdapter.toJson(writer, value.type)

        writer.name("details")
        this.nullableListOfSubItemDetailsApiModelAdapter.toJson(writer, value.details)

        writer.name("assets")
        this.nullableAssetsAdapter.toJson(writer, value.assets)

        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(SubItemApiModel)"
    }
}
