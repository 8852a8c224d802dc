/*
 * Counts the pool's in-use and idle connections, finds the one idle longest, and then either
 * returns how many nanoseconds to wait before the next scan or evicts that connection. Each
 * connection is examined under its own lock. The chosen connection is locked again before removal,
 * because its state may change between the scan and the eviction. The method returns 0 after an
 * eviction or after losing that race, and -1 when the pool holds no connections.
 */
package app.connectionpool

class PoolCleanupTask(
    private val pool: ConnectionPool,
    taskName: String,
) : sb.a_2(taskName, true) {
    override fun a(): Long {
        val nowNs = System.nanoTime()
        var inUseConnectionCount = 0
        var idleConnectionCount = 0
        var longestIdleConnection: RealConnection? = null
        var longestIdleDurationNs = Long.MIN_VALUE

        for (connection in pool.connections) {
            synchronized(connection) {
                // A connection that still has allocations after pruning counts as in use and is
                // left out of the idle search.
                if (pool.pruneAndGetAllocationCount(connection, nowNs) > 0) {
                    inUseConnectionCount++
                    return@synchronized
                }

                idleConnectionCount++

                val idleDurationNs = nowNs - connection.idleAtNs
                if (idleDurationNs > longestIdleDurationNs) {
                    longestIdleDurationNs = idleDurationNs
                    longestIdleConnection = connection
                }
            }
        }

        // Example: with a keep-alive of 300s, a longest idle time of 120s and three idle
        // connections, nothing is evicted and 180s is returned. A sixth idle connection, or an
        // idle time that reaches keep-alive, takes the eviction branch instead.
        return when {
            (longestIdleDurationNs < pool.keepAliveDurationNs &&
                idleConnectionCount <= 5) -> {
                if (idleConnectionCount > 0) {
                    pool.keepAliveDurationNs - longestIdleDurationNs
                } else if (inUseConnectionCount > 0) {
                    pool.keepAliveDurationNs
                } else {
                    -1L
                }
            }

            else -> {
                // Non-null here: this branch needs an idle time of at least keep-alive or more
                // than five idle connections, and either case means an idle connection was
                // recorded.
                val connection = longestIdleConnection!!
                synchronized(connection) {
                    if (connection.allocations.isNotEmpty()) {
                        return 0L
                    }
                    // A changed idleAtNs means the connection was used and released again after
                    // the scan, so it is kept.
                    if (connection.idleAtNs + longestIdleDurationNs != nowNs) {
                        return 0L
                    }
                    connection.noNewExchanges = true
                    pool.connections.remove(connection)
                }
                // Runs outside the connection's lock, after the connection has left the pool.
                qb.b_2.e(connection.socket!!)
                // Once the last connection is gone, the cleanup queue's pending work is cancelled.
                if (pool.connections.isEmpty()) {
                    pool.cleanupQueue.cancelAll()
                }
                return 0L
            }
        }
    }
}
