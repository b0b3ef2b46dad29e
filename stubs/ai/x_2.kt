// Stands in for the minified name the sources give Moshi (com.squareup.moshi.Moshi), and for its adapter lookups
// under the names the sources call: a(type) is adapter(type), c(type, annotations, fieldName) is
// adapter(type, annotations, fieldName).
package ai

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type

typealias x_2 = Moshi

fun <T> Moshi.a(type: Class<T>): JsonAdapter<T> = adapter(type)

fun <T> Moshi.c(type: Class<T>, annotations: Set<Annotation>, fieldName: String?): JsonAdapter<T> =
    adapter(type, annotations, fieldName)

fun <T> Moshi.c(type: Type, annotations: Set<Annotation>, fieldName: String?): JsonAdapter<T> =
    adapter(type, annotations, fieldName)
