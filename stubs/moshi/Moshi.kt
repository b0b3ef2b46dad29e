// Stands in for the package name the sources give Moshi (com.squareup.moshi) for the classes they import from it.
package moshi

typealias JsonAdapter<T> = com.squareup.moshi.JsonAdapter<T>

typealias JsonWriter = com.squareup.moshi.JsonWriter

typealias Moshi = com.squareup.moshi.Moshi

typealias Types = com.squareup.moshi.Types

typealias Json = com.squareup.moshi.Json

typealias JsonClass = com.squareup.moshi.JsonClass
