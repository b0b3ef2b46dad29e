// Stands in for the minified name the sources give Retrofit's @PUT annotation (retrofit2.http.PUT).
package el

typealias n_2 = retrofit2.http.PUT
