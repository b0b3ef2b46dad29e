/*
 * Reads and writes a NavigationApiModel as a JSON object with the keys rootItemId and items, where
 * items holds the navigationItems list. Reading stores each value in a nullable local and builds
 * the model only after the loop, so both keys must be present. Writing emits the two keys in the
 * same order. The list itself is read and written by the adapter that moshi returns for it.
 */
package com.veltelio.after11pm.data.api.models.story.episode

import ai.a0_2
import ai.l_2
import ai.o_2
import ai.t_2
import ai.x_2
import ci.b_2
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

class NavigationApiModelJsonAdapter(
    moshi: x_2
) : l_2<NavigationApiModel>() {
    private val options = JsonReader.Options.of("rootItemId", "items")

    private val stringAdapter = moshi.c(String::class.java, kotlin.collections.emptySet(), "rootItemId")

    private val listOfNavigationItemApiModelAdapter = moshi.c<List<NavigationItemApiModel>>(
        a0_2.e(List::class.java, NavigationItemApiModel::class.java),
        kotlin.collections.emptySet(), "navigationItems")

    override fun toString(): String = "GeneratedJsonAdapter(NavigationApiModel)"

    override fun a(reader: o_2): NavigationApiModel {
        reader.d()
        var rootItemId: String? = null
        var navigationItems: List<NavigationItemApiModel>? = null
        while (reader.m()) {
            when (reader.Y(options)) {
                -1 -> {
                    reader.b0()
                    reader.d0()
                }
                0 -> rootItemId = stringAdapter.a(reader)
                    ?: throw b_2.k("rootItemId", "rootItemId", reader)
                // Only a null result throws here, so any non-null list, even an empty one, is
                // accepted.
                1 -> navigationItems = listOfNavigationItemApiModelAdapter.a(reader)
                    ?: throw b_2.k("navigationItems", "items", reader)
            }
        }
        reader.h()
        // A key missing from the input leaves its local null and fails here through b_2.e, which
        // is given both the property name and the JSON key.
        return NavigationApiModel(
            rootItemId = rootItemId ?: throw b_2.e("rootItemId", "rootItemId", reader),
            navigationItems = navigationItems ?: throw b_2.e("navigationItems",
                "items", reader)
        )
    }

    override fun e(writer: t_2, value: NavigationApiModel?): Unit {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.d()
        writer.v("rootItemId")
        stringAdapter.e(writer, value.rootItemId)
        writer.v("items")
        listOfNavigationItemApiModelAdapter.e(writer, value.navigationItems)
        writer.m()
    }
}
