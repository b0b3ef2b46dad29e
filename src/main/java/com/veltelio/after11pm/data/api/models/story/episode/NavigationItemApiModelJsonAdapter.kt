/*
 * Reads and writes a NavigationItemApiModel as a JSON object with the keys itemId and transitions.
 * The loop fills two nullable locals, one through the String adapter and one through the list
 * adapter, and the model is built once the loop ends. Writing follows the same key order. Neither
 * property has a default, so both keys are required and no constructor mask is needed.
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

class NavigationItemApiModelJsonAdapter(
    moshi: x_2
) : l_2<NavigationItemApiModel>() {
    /**
     * In the when below, index 0 is itemId and index 1 is transitions, so this order and those
     * branches must stay aligned.
     */
    private val options = JsonReader.Options.of("itemId", "transitions")

    private val stringAdapter = moshi.c(String::class.java, kotlin.collections.emptySet(), "itemId")

    private val listOfNavigationTransitionApiModelAdapter = moshi.c<List<NavigationTransitionApiModel>>(
        a0_2.e(List::class.java, NavigationTransitionApiModel::class.java),
        kotlin.collections.emptySet(), "transitions")

    override fun toString(): String = "GeneratedJsonAdapter(NavigationItemApiModel)"

    override fun a(reader: o_2): NavigationItemApiModel {
        reader.d()
        var itemId: String? = null
        var transitions: List<NavigationTransitionApiModel>? = null
        while (reader.m()) {
            when (reader.Y(options)) {
                -1 -> {
                    reader.b0()
                    reader.d0()
                }
                0 -> itemId = stringAdapter.a(reader)
                    ?: throw b_2.k("itemId", "itemId", reader)
                // A null list fails at once through b_2.k, while an empty list is stored as it is.
                1 -> transitions = listOfNavigationTransitionApiModelAdapter.a(reader)
                    ?: throw b_2.k("transitions", "transitions", reader)
            }
        }
        reader.h()
        return NavigationItemApiModel(
            itemId = itemId ?: throw b_2.e("itemId", "itemId", reader),
            transitions = transitions ?: throw b_2.e("transitions", "transitions",
                reader)
        )
    }

    override fun e(writer: t_2, value: NavigationItemApiModel?): Unit {
        // Writing a null model throws instead of emitting JSON null, and the message points
        // callers to nullSafe.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.d()
        writer.v("itemId")
        stringAdapter.e(writer, value.itemId)
        writer.v("transitions")
        listOfNavigationTransitionApiModelAdapter.e(writer, value.transitions)
        writer.m()
    }
}
