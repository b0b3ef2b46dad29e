/*
 * Holds the proxy list for one address and call, along with a list of postponed routes.
 * Construction selects the proxies immediately. hasNextRoute stays true while proxies remain or
 * any postponed route is held, and Selection2 walks a fixed route list in order.
 */
package connection

import java.net.InetSocketAddress
import java.net.Proxy
import http.Address
import http.Call
import http.EventListener
import http.Route
import routing.RouteDatabase
import util.immutableListOf
import util.toImmutableList

class RouteSelector(
    val address: Address,
    val routeDatabase: RouteDatabase,
    val call: Call,
    val eventListener: EventListener
) {
    /* State for negotiating the next proxy to use. */
    var inetSocketAddresses: List<InetSocketAddress> = emptyList()
    var proxies: List<Proxy> = emptyList()
    var nextProxyIndex = 0
    val postponedRoutes = ArrayList<Route>()

    init {
        resetNextProxy()
    }

    fun hasNextRoute(): Boolean = hasNextProxy() || postponedRoutes.isNotEmpty()

    fun hasNextProxy(): Boolean = nextProxyIndex < proxies.size

    private fun resetNextProxy() {
        fun selectProxies() {
            // If the user specifies a proxy, try that and only that.
            val proxy = address.proxy
            // An explicit proxy is used alone. A URI without a host, or a selector that returns
            // null or an empty list, falls back to a single Proxy.NO_PROXY, so the list is never
            // empty.
            proxies = when {
                proxy != null -> listOf(proxy)
                else -> with(address.url.toUri()) {
                    when (host) {
                        null -> immutableListOf(Proxy.NO_PROXY)
                        else -> {
                            val proxiesOrNull = address.proxySelector.select(this)
                            if (proxiesOrNull.isNullOrEmpty()) immutableListOf(Proxy.NO_PROXY)
                            else proxiesOrNull.toImmutableList()
                        }
                    }
                }
            }

            nextProxyIndex = 0
        }

        selectProxies()
    }

    class Selection2(val routes: List<Route>) {
        var nextRouteIndex: Int = 0

        fun hasNext(): Boolean = nextRouteIndex < routes.size

        /**
         * The index advances only when a route is returned; past the end the method throws
         * NoSuchElementException instead of wrapping around.
         */
        fun nextRoute(): Route = if (hasNext()) routes[nextRouteIndex++] else throw NoSuchElementException()
    }
}
