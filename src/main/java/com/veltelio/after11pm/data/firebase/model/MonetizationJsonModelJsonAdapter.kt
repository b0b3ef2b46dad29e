/*
 * Converts MonetizationJsonModel to and from JSON, reading and writing the adPlacements property
 * under the key "placements". fromJson reads six known keys in any order through int, float,
 * boolean and map adapters, skips unknown keys, and clears one mask bit for each key it sees. When
 * all six were read it calls the constructor directly. Otherwise the reflected Kotlin
 * default-argument constructor, cached in constructorRef, fills each unseen property with its
 * declared default. toJson writes all six keys in a fixed order.
 */
package com.veltelio.after11pm.data.firebase.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * @param moshi Moshi instance used to construct the JSON adapter.
 */
class MonetizationJsonModelJsonAdapter(moshi: Moshi) : JsonAdapter<MonetizationJsonModel>() {
    /**
     * The order here decides the mask bits: numberOfMessagesBeforeAdDisplay is bit 0 and
     * placements is bit 5, so case n clears bit n.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("numberOfMessagesBeforeAdDisplay",
            "transitionScreenDuration", "transitionScreenEnabled", "messageAutoLoadingDuration",
            "chatScreenAdType","placements")

    /**
     * Shared by numberOfMessagesBeforeAdDisplay and chatScreenAdType; the float adapter below is
     * likewise shared by both duration properties.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "numberOfMessagesBeforeAdDisplay")

    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java, emptySet(),
            "transitionScreenDuration")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "transitionScreenEnabled")

    /**
     * Built for the parameterized type Map<String, PlacementInfoJsonModel>, so each map value is
     * read and written as a placement object.
     */
    private val mapOfStringPlacementInfoJsonModelAdapter: JsonAdapter<Map<String, PlacementInfoJsonModel>> = moshi.adapter(Types.newParameterizedType(
        Map::class.java, String::class.java, PlacementInfoJsonModel::class.java
    ),emptySet(), "adPlacements")

    @Volatile
    private var constructorRef: Constructor<MonetizationJsonModel>? = null

    override fun toString(): String = "GeneratedJsonAdapter(MonetizationJsonModel)"

    override fun fromJson(reader: JsonReader): MonetizationJsonModel {
        // Primitive slots start at placeholder values and placements starts at null. Each is
        // overwritten when its key is read, and the reflected constructor ignores any slot left
        // untouched because its mask bit stays set.
        var numberOfMessagesBeforeAdDisplay: Int? = 0
        var transitionScreenDuration: Float? = 0.0f
        var transitionScreenEnabled: Boolean? = false
        var messageAutoLoadingDuration: Float? = 0.0f
        var chatScreenAdType: Int? = 0
        var placements: Map<String, PlacementInfoJsonModel>? = null

        // Every bit is set at the start; a complete object clears bits 0 to 5 and ends at
        // 0xffffffc0.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    numberOfMessagesBeforeAdDisplay = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("numberOfMessagesBeforeAdDisplay",
                                    "numberOfMessagesBeforeAdDisplay", reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    transitionScreenDuration = floatAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("transitionScreenDuration", "transitionScreenDuration",
                                    reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    transitionScreenEnabled = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("transitionScreenEnabled", "transitionScreenEnabled",
                                    reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    messageAutoLoadingDuration = floatAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("messageAutoLoadingDuration",
                                    "messageAutoLoadingDuration", reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    chatScreenAdType = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("chatScreenAdType",
                            "chatScreenAdType", reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    // An explicit null for placements throws, naming the property adPlacements and
                    // the JSON key placements; an empty JSON object yields an empty map.
                    placements = mapOfStringPlacementInfoJsonModelAdapter.fromJson(reader)
                        ?: throw  Util.unexpectedNull("adPlacements",
                            "placements", reader)
                    mask0 = mask0 and 0x20.inv()
                }
            }
        }
        reader.endObject()
        // Example: a body with only transitionScreenEnabled and placements clears bits 2 and 5,
        // leaving 0xffffffdb, so the else branch fills the two int and two float values with -1.
        return if (mask0 == 0xffffffc0.toInt()) {
            MonetizationJsonModel(
                    numberOfMessagesBeforeAdDisplay =
                            numberOfMessagesBeforeAdDisplay ?: -1,
                    transitionScreenDuration =
                            transitionScreenDuration ?: -1.0f,
                    transitionScreenEnabled =
                            transitionScreenEnabled ?: false,
                    messageAutoLoadingDuration =
                            messageAutoLoadingDuration ?: -1.0f,
                    chatScreenAdType = chatScreenAdType ?: -1,
                adPlacements = placements as Map<String, PlacementInfoJsonModel>
            )
        } else {
            // Some properties were absent: the synthetic constructor applies their defaults
            val localConstructor: Constructor<MonetizationJsonModel> = this.constructorRef ?:
            MonetizationJsonModel::class.java.getDeclaredConstructor(Int::class.java, Float::class.java,
                    Boolean::class.java, Float::class.java, Int::class.java,Map::class.java,Int::class.java,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The arguments follow the reflected signature: the six values in declaration order,
            // the int mask, then null for the marker parameter.
            localConstructor.newInstance(
                    numberOfMessagesBeforeAdDisplay,
                    transitionScreenDuration,
                    transitionScreenEnabled,
                    messageAutoLoadingDuration,
                    chatScreenAdType,
                    placements,
                    mask0,
                    null
            )
        }
    }

    /**
     * A null model throws NullPointerException; otherwise every property is written, defaults
     * included, so reading the output back with non-null values takes the direct-constructor path.
     */
    override fun toJson(writer: JsonWriter, value_: MonetizationJsonModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("numberOfMessagesBeforeAdDisplay")
        intAdapter.toJson(writer, value_.numberOfMessagesBeforeAdDisplay)
        writer.name("transitionScreenDuration")
        floatAdapter.toJson(writer, value_.transitionScreenDuration)
        writer.name("transitionScreenEnabled")
        booleanAdapter.toJson(writer, value_.transitionScreenEnabled)
        writer.name("messageAutoLoadingDuration")
        floatAdapter.toJson(writer, value_.messageAutoLoadingDuration)
        writer.name("chatScreenAdType")
        intAdapter.toJson(writer, value_.chatScreenAdType)
        writer.name("placements")
        mapOfStringPlacementInfoJsonModelAdapter.toJson(writer,value_.adPlacements)
        writer.endObject()
    }
}
