package app.storage

import android.app.Application
import android.content.Context
import android.content.SharedPreferences

/**
 * Module of the root component: the app's SharedPreferences, read by the settings repository.
 */
class StorageModule {

    fun provideSharedPreferences(application: Application): SharedPreferences =
        application.getSharedPreferences(application.packageName + "_preferences", Context.MODE_PRIVATE)
}
