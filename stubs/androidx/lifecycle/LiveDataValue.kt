// Stands in for the minified name the sources give LiveData's getValue (androidx.lifecycle.LiveData.getValue),
// as the chat view model reads its last published chat: d() hands on to value.
package androidx.lifecycle

fun <T> LiveData<T>.d(): T? = value
