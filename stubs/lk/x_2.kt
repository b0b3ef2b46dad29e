// Stands in for the minified name the sources give OkHttp's Request (okhttp3.Request).
package lk

typealias x_2 = okhttp3.Request
