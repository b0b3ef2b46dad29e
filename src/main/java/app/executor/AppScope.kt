package app.executor

import app.concurrency.ScopeProvider
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Scheduler

/**
 * Results of the use cases are observed on the main thread.
 */
class AppScope : ScopeProvider {

    override val scope: Scheduler
        get() = AndroidSchedulers.mainThread()
}
