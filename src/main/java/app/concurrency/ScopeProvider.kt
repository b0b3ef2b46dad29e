package app.concurrency

import ei.s_2

/**
 * Exposes one scope property that implementations must supply.
 */
interface ScopeProvider {

    val scope: s_2
}
