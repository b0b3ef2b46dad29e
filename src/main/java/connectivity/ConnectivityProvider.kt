package connectivity

import io.reactivex.rxjava3.core.Observable

/**
 * Tells whether the device has a network connection, now and as it changes.
 */
interface ConnectivityProvider {

    fun isConnected(): Boolean

    fun observeConnectivity(): Observable<Boolean>

    // The names the view models call these by.
    fun isNetworkAvailable(): Boolean = isConnected()

    fun connectivityChanges(): Observable<Boolean> = observeConnectivity()

}
