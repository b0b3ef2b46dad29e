/*
 * Starts and flushes tracking of billing-library purchases. startPurchaseTracking gets the shared
 * PurchaseEventQueue and, if its enabled flag is set, either schedules a DispatchRunnable with
 * PurchaseCallback when BillingUploader is ready or starts the queue otherwise. flushEvents hands
 * the queue's stored events and cache to BillingUploader, then clears the stored map. Every step
 * reports failures to ErrorReporter instead of throwing, and targets it marks as suppressed are
 * skipped.
 */
package app.billing.tracking

import ae.e2_2
import android.content.Context
import app.tasks.DispatchRunnable
import callbacks.PurchaseCallback
import errors.ErrorReporter
import org.json.JSONObject
import ud.ba_2

class PurchaseTracker : e2_2 {
    companion object {
        @JvmField
        val ORIENTATION_ATTRS = intArrayOf(android.R.attr.orientation)
        @JvmField
        val trackerOne = PurchaseTracker()
        @JvmField
        val trackerTwo = PurchaseTracker()
        @JvmField
        val trackerThree = PurchaseTracker()
        @JvmField
        val trackerFour = PurchaseTracker()

        @JvmStatic
        fun startPurchaseTracking(context: Context) {
            if (ErrorReporter.isSuppressed(PurchaseTracker::class.java)) {
                return
            }
            try {
                // Looked up by name, so apps without the billing client library return here and
                // nothing is tracked.
                if (ClassFinder.findClassOrNull("com.android.billingclient.api.Purchase") == null) {
                    return
                }
                val eventQueue = PurchaseEventQueue.getInstance(context) ?: return
                if (PurchaseEventQueue.enabledFlag().get()) {
                    // When the uploader is not ready, the queue is only started and no callback is
                    // scheduled on this call.
                    if (BillingUploader.isReady()) {
                        val callback = PurchaseCallback.INSTANCE
                        if (!ErrorReporter.isSuppressed(eventQueue)) {
                            try {
                                eventQueue.schedule(
                                    DispatchRunnable(
                                        eventQueue,
                                        callback,
                                        16,
                                    ))
                            } catch (th: Throwable) {
                                ErrorReporter.report(th, eventQueue)
                            }
                        }
                    } else {
                        eventQueue.start()
                    }
                }
            } catch (th: Throwable) {
                ErrorReporter.report(th, PurchaseTracker::class.java)
            }
        }
    }

    override fun a(): Any? = ba_2.t.a().b()

    fun flushEvents() {
        if (ErrorReporter.isSuppressed(this)) return
        try {
            val events: Map<String, JSONObject> = PurchaseEventQueue.getStoredEvents()
            // A suppressed or failing cache lookup becomes null, so the upload still runs without
            // it.
            val cache = if (ErrorReporter.isSuppressed(PurchaseEventQueue::class.java)) {
                null
            } else {
                try {
                    PurchaseEventQueue.cache
                } catch (th: Throwable) {
                    ErrorReporter.report(th, PurchaseEventQueue::class.java)
                    null
                }
            }
            BillingUploader.uploadEvents(events, cache)
            // The clear runs only after uploadEvents returns; if the upload throws, the catch
            // below skips it and the stored events remain for a later flush.
            PurchaseEventQueue.getStoredEvents().clear()
        } catch (th: Throwable) {
            ErrorReporter.report(th, this)
        }
    }
}
