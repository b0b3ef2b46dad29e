package app.concurrency

import ei.s_2

/**
 * Exposes one scope property that implementations must supply.
 */
interface ScopeProvider {

    val scope: s_2
}

/** The scope, under the getter names the use cases call. */
fun ScopeProvider.getScope(): s_2 = scope

fun ScopeProvider.getScheduler(): s_2 = scope
