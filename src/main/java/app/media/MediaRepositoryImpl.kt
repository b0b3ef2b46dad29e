/*
 * Answers whether the device has a connected network now, and streams changes by listening to the
 * connectivity broadcast while subscribed.
 */
package app.media

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import app.concurrency.DispatchingExecutor
import app.concurrency.ScopeProvider
import connectivity.ConnectivityProvider
import io.reactivex.rxjava3.core.Observable

/**
 * The device's network state for the feed and story lists: asked now, or followed through the
 * connectivity broadcast, delivered on the app's scope.
 */
class MediaRepositoryImpl(
    private val context: Context,
    private val threadExecutor: DispatchingExecutor,
    private val postExecutionThread: ScopeProvider
) : ConnectivityProvider, actions.ContentActions, w4.FeedControllerDelegate, tracking.AnalyticsTracker {

    private val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * The null-safe call yields null when there is no active network, so the comparison gives
     * false rather than throwing.
     */
    @Suppress("DEPRECATION")
    override fun isConnected(): Boolean = connectivityManager.activeNetworkInfo?.isConnected == true

    @Suppress("DEPRECATION")
    override fun observeConnectivity(): Observable<Boolean> = Observable.create<Boolean> { emitter ->
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // Each broadcast re-reads isConnected instead of the intent, so repeated
                // broadcasts for an unchanged state are dropped by distinctUntilChanged.
                emitter.onNext(isConnected())
            }
        }
        context.registerReceiver(receiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
        // Unregisters on dispose, so the receiver lives exactly as long as the subscription, and
        // each subscriber registers its own receiver.
        emitter.setCancellable { context.unregisterReceiver(receiver) }
    }.distinctUntilChanged().observeOn(postExecutionThread.scope)
}
