// Stands in for the minified name the sources give OkHttp's Response (okhttp3.Response).
package lk

typealias b0 = okhttp3.Response
