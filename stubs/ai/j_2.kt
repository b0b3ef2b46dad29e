// Stands in for the minified name the sources give Moshi's @Json annotation (com.squareup.moshi.Json).
package ai

typealias j_2 = com.squareup.moshi.Json
