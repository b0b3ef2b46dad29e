// Stands in for the minified names the sources give the members of Moshi's JsonAdapter that they call on adapters
// Moshi hands out (the base class ai.l_2 is in l_2.java): a(reader) and b(json) are fromJson, e(writer, value) is
// toJson, d() is lenient().
package ai

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

fun <T> JsonAdapter<T>.a(reader: JsonReader): T? = fromJson(reader)

fun <T> JsonAdapter<T>.b(json: String): T? = fromJson(json)

fun <T> JsonAdapter<T>.d(): JsonAdapter<T> = lenient()

fun <T> JsonAdapter<T>.e(writer: JsonWriter, value: T?) = toJson(writer, value)
