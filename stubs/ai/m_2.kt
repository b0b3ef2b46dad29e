// Stands in for the minified name the sources give Moshi's @JsonClass annotation (com.squareup.moshi.JsonClass).
package ai

typealias m_2 = com.squareup.moshi.JsonClass
