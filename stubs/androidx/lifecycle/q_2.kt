// Stands in for the minified name the sources give AndroidX's MutableLiveData (androidx.lifecycle.MutableLiveData), and
// for its member j(value), postValue, as the feed view model calls it.
package androidx.lifecycle

typealias q_2<T> = MutableLiveData<T>

fun <T> MutableLiveData<T>.j(value: T) = postValue(value)
