// Stands in for the minified name the sources give Retrofit's Response (retrofit2.Response).
package bl

typealias x_2<T> = retrofit2.Response<T>
