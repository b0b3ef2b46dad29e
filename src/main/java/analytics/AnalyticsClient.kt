/*
 * Keeps one AnalyticsClient per instance name in a process-wide map, so getInstance creates a
 * client the first time a name is asked for and returns that same object on every later call with
 * that name.
 */
package analytics

class AnalyticsClient {
    val state: InstanceState = InstanceState()

    companion object ClientFactory {
        private val lock = Any()
        private val instances: LinkedHashMap<String, AnalyticsClient> = linkedMapOf()

        fun getInstance(instanceName: String): AnalyticsClient {
            // Holding the lock across lookup and insert means two threads asking for the same new
            // name still get one shared client.
            synchronized(lock) {
                var client = instances[instanceName]
                if (client == null) {
                    client = AnalyticsClient()
                    instances[instanceName] = client
                }
                return client as AnalyticsClient
            }
        }
    }
}
