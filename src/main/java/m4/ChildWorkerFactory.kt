/*
 * A contract for building one ListenableWorker from the application context and its
 * WorkerParameters.
 */
package m4

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters

interface ChildWorkerFactory {
    fun createWorker(appContext: Context, params: WorkerParameters): ListenableWorker
}
