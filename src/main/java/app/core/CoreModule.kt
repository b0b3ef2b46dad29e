package app.core

import app.concurrency.ScopeProvider
import app.executor.AppExecutor
import app.executor.AppScope
import okhttp3.Interceptor

/**
 * Module of the root component for threading and the network's development hooks: the app's
 * executor as the DispatchingExecutor, the main-thread scope as the ScopeProvider, and the list of
 * extra interceptors (none in this build).
 */
class CoreModule {

    fun provideExecutor(jobExecutor: AppExecutor): AppExecutor = jobExecutor

    fun provideScopeProvider(scope: AppScope): ScopeProvider = scope

    fun provideDevNetworkInterceptors(): ArrayList<Interceptor> = ArrayList()
}
