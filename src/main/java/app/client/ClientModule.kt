package app.client

import android.content.Context
import com.veltelio.after11pm.R

/**
 * Module of the root component for the analytics side: the key the install-attribution source is
 * started with (string resource appsflyer_dev_key). AppServiceProvider builds the analytics
 * tracker with it as its module.
 */
class ClientModule {

    fun provideAttributionKey(context: Context): String = context.getString(R.string.appsflyer_dev_key)
}
