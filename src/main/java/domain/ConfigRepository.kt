/*
 * Refreshes the remote config and reads it back, directly or as a Single.
 */
package domain

import app.content.Config
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

interface ConfigRepository {
    fun updateRemoteConfig(): Completable
    fun getRemoteConfigSync(): Config
    fun getRemoteConfig(): Single<Config>
}
