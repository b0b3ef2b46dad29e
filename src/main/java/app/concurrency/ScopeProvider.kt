package app.concurrency

import io.reactivex.rxjava3.core.Scheduler

/**
 * Exposes one scope property that implementations must supply.
 */
interface ScopeProvider {

    val scope: Scheduler
}
