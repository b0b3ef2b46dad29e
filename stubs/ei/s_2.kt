// Stands in for the minified name the sources give RxJava's Scheduler (io.reactivex.rxjava3.core.Scheduler).
package ei

typealias s_2 = io.reactivex.rxjava3.core.Scheduler
