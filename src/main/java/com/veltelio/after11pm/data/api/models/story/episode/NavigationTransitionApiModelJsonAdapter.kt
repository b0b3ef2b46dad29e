package com.veltelio.after11pm.data.api.models.story.episode

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class NavigationTransitionApiModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NavigationTransitionApiModel>() {
    /**
     * Index 1 is "itemId", which fills destinationId, and it lines up with bit 1 of mask0.
     */
    private val options = JsonReader.Options.of("type", "itemId")

    private val typeAdapter = moshi.adapter<NavigationTransitionApiModel.TransitionType>(NavigationTransitionApiModel.TransitionType::class.java, kotlin.collections.emptySet(), "type")
    private val stringAdapter = moshi.adapter<String>(String::class.java, kotlin.collections.emptySet(), "destinationId")

    // Cached synthetic constructor that applies the default for missing parameters
    @Volatile
    private var constructorRef: Constructor<NavigationTransitionApiModel>? = null

    override fun toString(): String = "GeneratedJsonAdapter(NavigationTransitionApiModel)"

    override fun fromJson(reader: JsonReader): NavigationTransitionApiModel {
        reader.beginObject()
        var type: NavigationTransitionApiModel.TransitionType? = null
        var destinationId : String? = null
        // Bit 1 stays set while destinationId has not been read and needs its default
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> type = typeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("type", "type", reader)
                1 -> {
                    destinationId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("destinationId", "itemId", reader)
                    // Clearing bit 1 takes mask0 from -1 to -3. A null itemId throws before the
                    // bit is cleared.
                    mask0 = mask0 and (1 shl 1).inv()
                }
            }
        }
        reader.endObject()
        // -3 means itemId was read, so destinationId is non-null and the plain constructor can
        // take it directly.
        if (mask0 == (1 shl 1).inv()) {
            return NavigationTransitionApiModel(
                type = type ?: throw Util.missingProperty("type", "type", reader),
                destinationId = destinationId as String
            )
        } else {
            // Here mask0 is still -1, so a null destinationId is passed and the declared default
            // replaces it. The lookup is stored in constructorRef on first use.
            val localConstructor: Constructor<NavigationTransitionApiModel> = this.constructorRef
                ?: NavigationTransitionApiModel::class.java.getDeclaredConstructor(
                    NavigationTransitionApiModel.TransitionType::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // type is checked before the reflective call, so a missing "type" gives the same error
            // on both paths.
            return localConstructor.newInstance(
                type ?: throw Util.missingProperty("type", "type", reader),
                destinationId,
                mask0,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    /**
     * "itemId" is always written, so a defaulted destinationId is sent back as an explicit value.
     */
    override fun toJson(writer: JsonWriter, value: NavigationTransitionApiModel?): Unit {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        typeAdapter.toJson(writer, value.type)
        writer.name("itemId")
        stringAdapter.toJson(writer, value.destinationId)
        writer.endObject()
    }
}
