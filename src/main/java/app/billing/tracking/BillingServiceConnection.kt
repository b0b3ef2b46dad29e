/*
 * Turns the binder of a connected billing service into the service interface by calling its Stub's
 * asInterface through reflection, and publishes the result in BillingServiceHolder.service; when
 * reflection is suppressed or throws, null is published instead.
 */
package app.billing.tracking

import android.content.ComponentName
import android.content.Context
import android.content.ServiceConnection
import android.os.IBinder
import core.ContextHolder
import errors.ErrorReporter

class BillingServiceConnection : ServiceConnection {
    override fun onServiceConnected(name: ComponentName, service: IBinder) {
        val context: Context = ContextHolder.getApplicationContext()
        var billingService: Any? = null
        // The reflective lookup is skipped while ReflectionInvoker is suppressed
        if (!ErrorReporter.isSuppressed(ReflectionInvoker::class.java)) {
            try {
                billingService = ReflectionInvoker.invokeMethod(
                    context,
                    "com.android.vending.billing.IInAppBillingService\$Stub",
                    "asInterface",
                    null,
                    arrayOf<Any>(service),
                )
            } catch (e: Throwable) {
                ErrorReporter.report(e, ReflectionInvoker::class.java)
            }
        }
        // Assigned on every connect, so a failed lookup replaces any earlier service with null
        // rather than keeping it.
        BillingServiceHolder.service = billingService
    }

    /**
     * Disconnecting leaves the held service as it is.
     */
    override fun onServiceDisconnected(name: ComponentName) : Unit = Unit
}
