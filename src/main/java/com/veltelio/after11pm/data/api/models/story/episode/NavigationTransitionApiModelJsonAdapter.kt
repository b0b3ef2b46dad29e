/*
 * Reads and writes a NavigationTransitionApiModel as a JSON object with the keys type and itemId,
 * and itemId may be left out. While reading, a bit mask records whether itemId arrived. If it did,
 * the primary constructor is called directly. If not, a cached reflective constructor is passed
 * the mask so Kotlin fills in the default for destinationId. Writing emits both keys, including an
 * empty destinationId.
 */
package com.veltelio.after11pm.data.api.models.story.episode

import ai.l_2
import ai.o_2
import ai.t_2
import ai.x_2
import ci.b_2
import java.lang.reflect.Constructor
import ai.Y
import ai.a
import ai.b0
import ai.c
import ai.d
import ai.d0
import ai.e
import ai.h
import ai.m
import ai.v
import com.squareup.moshi.JsonReader

class NavigationTransitionApiModelJsonAdapter(
    moshi: x_2
) : l_2<NavigationTransitionApiModel>() {
    private val options = JsonReader.Options.of("type", "itemId")

    private val typeAdapter = moshi.c(NavigationTransitionApiModel.TransitionType::class.java, kotlin.collections.emptySet(), "type")
    private val stringAdapter = moshi.c(String::class.java, kotlin.collections.emptySet(), "destinationId")

    // Cached synthetic constructor that applies the default for missing parameters
    @Volatile
    private var constructorRef: Constructor<NavigationTransitionApiModel>? = null

    override fun toString(): String = "GeneratedJsonAdapter(NavigationTransitionApiModel)"

    override fun a(reader: o_2): NavigationTransitionApiModel {
        reader.d()
        var type: NavigationTransitionApiModel.TransitionType? = null
        var destinationId : String? = null
        // Bit 1 stays set while destinationId has not been read and needs its default
        var mask0 = -1
        while (reader.m()) {
            when (reader.Y(options)) {
                -1 -> {
                    reader.b0()
                    reader.d0()
                }
                // type has no default, so a missing or null type fails on both constructor paths.
                0 -> type = typeAdapter.a(reader)
                    ?: throw b_2.k("type", "type", reader)
                1 -> {
                    // An explicit null itemId throws here and does not fall back to the
                    // empty-string default.
                    destinationId = stringAdapter.a(reader)
                        ?: throw b_2.k("destinationId", "itemId", reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
            }
        }
        reader.h()
        // Worked example: mask0 starts at -1, and reading itemId clears bit 1, giving -1 and -3 =
        // -3. That equals (1 shl 1).inv(), so the direct path runs. With no itemId the mask stays
        // -1 and the reflective path runs.
        if (mask0 == (1 shl 1).inv()) {
            return NavigationTransitionApiModel(
                type = type ?: throw b_2.e("type", "type", reader),
                destinationId = destinationId as String
            )
        } else {
            // The constructor is looked up on the first defaulting read and reused from
            // constructorRef after that.
            val localConstructor: Constructor<NavigationTransitionApiModel> = this.constructorRef
                ?: NavigationTransitionApiModel::class.java.getDeclaredConstructor(
                    NavigationTransitionApiModel.TransitionType::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    b_2.c
                ).also { this.constructorRef = it }
            // Here destinationId is null, and the still-set bit 1 in mask0 tells the constructor
            // to use the empty-string default in its place.
            return localConstructor.newInstance(
                type ?: throw b_2.e("type", "type", reader),
                destinationId,
                mask0,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    override fun e(writer: t_2, value: NavigationTransitionApiModel?): Unit {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.d()
        writer.v("type")
        typeAdapter.e(writer, value.type)
        writer.v("itemId")
        stringAdapter.e(writer, value.destinationId)
        writer.m()
    }
}
