// Stands in for the minified name the sources give RxJava's CompositeDisposable
// (io.reactivex.rxjava3.disposables.CompositeDisposable), and for its member c() (clear) that the sources call.
package hi

import io.reactivex.rxjava3.disposables.CompositeDisposable

typealias b_2 = CompositeDisposable

fun CompositeDisposable.c() = clear()
