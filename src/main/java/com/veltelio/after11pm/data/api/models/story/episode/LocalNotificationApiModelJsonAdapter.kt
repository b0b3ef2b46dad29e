/*
 * Reads and writes a LocalNotificationApiModel as a JSON object with the keys pushId, body and
 * title, where pushId feeds the model's id property. Reading collects each key into a nullable
 * local and builds the model only after the loop ends. Writing emits the same three keys, in that
 * fixed order, through the one shared String adapter.
 */
package com.veltelio.after11pm.data.api.models.story.episode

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

class LocalNotificationApiModelJsonAdapter(
    moshi: x_2
) : l_2<LocalNotificationApiModel>() {
    /**
     * The branch numbers in the when below follow this order, so adding or reordering names here
     * means renumbering those branches.
     */
    private val options = JsonReader.Options.of("pushId", "body", "title")

    private val stringAdapter = moshi.c(String::class.java, emptySet(), "id")

    override fun toString(): String = "GeneratedJsonAdapter(LocalNotificationApiModel)"

    override fun a(reader: o_2): LocalNotificationApiModel {
        reader.d()
        var pushId: String? = null
        var body: String? = null
        var title: String? = null
        // A repeated key is just reassigned, so its last value wins.
        while (reader.m()) {
            when (reader.Y(options)) {
                -1 -> {
                    reader.b0()
                    reader.d0()
                }
                // A null value at a present key fails here at once through b_2.k, while a key that
                // never appears is caught after the loop by b_2.e.
                0 -> pushId = stringAdapter.a(reader)
                    ?: throw b_2.k("id", "pushId", reader)
                1 -> body = stringAdapter.a(reader)
                    ?: throw b_2.k("body", "body", reader)
                2 -> title = stringAdapter.a(reader)
                    ?: throw b_2.k("title", "title", reader)
            }
        }
        reader.h()
        return LocalNotificationApiModel(
            id = pushId ?: throw b_2.e("id", "pushId", reader),
            body = body ?: throw b_2.e("body", "body", reader),
            title = title ?: throw b_2.e("title", "title", reader)
        )
    }

    override fun e(writer: t_2, value: LocalNotificationApiModel?): Unit {
        // A null model throws instead of being written as JSON null, and the message points
        // callers to nullSafe.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.d()
        writer.v("pushId")
        stringAdapter.e(writer, value.id)
        writer.v("body")
        stringAdapter.e(writer, value.body)
        writer.v("title")
        stringAdapter.e(writer, value.title)
        writer.m()
    }
}
