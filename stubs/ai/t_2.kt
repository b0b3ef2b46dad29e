// Stands in for the minified name the sources give Moshi's JsonWriter (com.squareup.moshi.JsonWriter), and for its
// members under the names the generated adapters call: d() beginObject, m() endObject, v(name) name.
package ai

import com.squareup.moshi.JsonWriter

typealias t_2 = JsonWriter

fun JsonWriter.d(): JsonWriter = beginObject()

fun JsonWriter.m(): JsonWriter = endObject()

fun JsonWriter.v(name: String): JsonWriter = name(name)
