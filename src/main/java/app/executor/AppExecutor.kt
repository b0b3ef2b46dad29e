package app.executor

import app.concurrency.DispatchingExecutor
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * The app's background executor: use cases subscribe on it, and remote config and asset work run
 * on it.
 */
class AppExecutor : DispatchingExecutor() {

    private val threadPool: ExecutorService = Executors.newFixedThreadPool(3)

    override fun execute(command: Runnable) {
        threadPool.execute(command)
    }
}
