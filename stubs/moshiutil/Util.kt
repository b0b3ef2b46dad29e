// Stands in for the package name the sources give Moshi's internal Util (com.squareup.moshi.internal.Util).
package moshiutil

typealias Util = com.squareup.moshi.internal.Util
