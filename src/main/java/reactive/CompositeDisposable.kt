package reactive

/**
 * RxJava's CompositeDisposable under the package name the developers menu imports it by.
 */
typealias CompositeDisposable = io.reactivex.rxjava3.disposables.CompositeDisposable
