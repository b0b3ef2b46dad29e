/*
 * Performs one cleanup pass over a connection pool, counting busy and idle connections under each
 * connection's lock. It closes the connection that has been idle longest when that connection has
 * reached the keep-alive time or when the pool holds too many idle ones. It returns a delay in
 * nanoseconds: 0 after an eviction attempt, or the time left until the longest-idle connection
 * reaches keep-alive. When every connection is busy it returns the full keep-alive, and when there
 * are no connections it returns -1.
 */
package connection

import concurrent.NamedRunnable
import util.closeQuietly

class ConnectionCleanupTask(val connectionPool: ConnectionPool, name: String) : NamedRunnable(name, true) {
    override fun runOnce(): Long = with(connectionPool) {
        val now = System.nanoTime()
        var inUseConnectionCount = 0
        var idleConnectionCount = 0
        var longestIdleConnection: RealConnection? = null
        var longestIdleDurationNs = Long.MIN_VALUE
        for (connection in connections) {
            synchronized(connection) {
                if (pruneAndGetAllocationCount(connection, now) > 0) {
                    inUseConnectionCount++
                } else {
                    idleConnectionCount++
                    val idleDurationNs = now - connection.idleAtNanos
                    if (idleDurationNs > longestIdleDurationNs) {
                        longestIdleDurationNs = idleDurationNs
                        longestIdleConnection = connection
                    }
                }
            }
        }
        when {
            longestIdleDurationNs >= keepAliveDurationNs || idleConnectionCount > maxIdleConnections -> {
                // Evict the connection that has been idle the longest.
                val connection = longestIdleConnection!!
                synchronized(connection) {
                    if (connection.allocations.isNotEmpty()) return 0L
                    // The scan ran outside this lock, so these checks confirm the connection is
                    // still unallocated and its idleAtNanos is unchanged; otherwise 0 is returned
                    // without evicting.
                    if (connection.idleAtNanos + longestIdleDurationNs != now) return 0L
                    connection.noNewExchanges = true
                    connections.remove(connection)
                }
                // The socket is closed after the lock is released, once the connection has been
                // removed from the list.
                connection.socket!!.closeQuietly()
                if (connections.isEmpty()) cleanupQueue.cancelAll()
                return 0L
            }
            // For example, a keep-alive of 300 s and a longest idle time of 120 s returns 180 s in
            // nanoseconds, the moment that connection would reach the limit.
            idleConnectionCount > 0 -> return keepAliveDurationNs - longestIdleDurationNs
            inUseConnectionCount > 0 -> return keepAliveDurationNs
            else -> return -1L
        }
    }
}
