/*
 * An abstract Executor that declares nothing beyond execute itself.
 */
package app.concurrency

import java.util.concurrent.Executor

abstract class DispatchingExecutor : Executor
