// Stands in for the minified name the sources give RxJava's Disposable (io.reactivex.rxjava3.disposables.Disposable).
package hi

typealias c_2 = io.reactivex.rxjava3.disposables.Disposable
