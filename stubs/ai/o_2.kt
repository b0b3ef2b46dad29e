// Stands in for the minified name the sources give Moshi's JsonReader (com.squareup.moshi.JsonReader), and for its
// members under the names the generated adapters call: d() beginObject, h() endObject, m() hasNext,
// Y(options) selectName, b0() skipName, d0() skipValue.
package ai

import com.squareup.moshi.JsonReader

typealias o_2 = JsonReader

fun JsonReader.d() = beginObject()

fun JsonReader.h() = endObject()

fun JsonReader.m(): Boolean = hasNext()

fun JsonReader.Y(options: JsonReader.Options): Int = selectName(options)

fun JsonReader.b0() = skipName()

fun JsonReader.d0() = skipValue()
