/*
 * Requests a set of runtime permissions through the result contract. createIntent puts the names
 * into a request-permissions Intent through the shared factory. getSynchronousResult answers at
 * once when nothing is asked or everything is already granted, so no Intent is launched. Otherwise
 * parseResult reads the returned names and grant codes into a map from name to granted.
 */
package app.contract

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import app.contract.ResultContract.SynchronousResult

class RequestMultiplePermissions : ResultContract<Array<String>, Map<String, @JvmSuppressWildcards Boolean>>() {

    override fun createIntent(context: Context, input: Array<String>): Intent {
        return intentFactory.buildIntent(input)
    }

    override fun getSynchronousResult(
        context: Context,
        input: Array<String>,
    ): SynchronousResult<Map<String, Boolean>>? {
        // An empty request yields an empty map without checking anything.
        if (input.isEmpty()) {
            return SynchronousResult(emptyMap())
        }
        // all stops at the first permission not granted, and a single denial returns null so the
        // request goes through the Intent.
        val allGranted = input.all {
            ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
        }
        if (allGranted) {
            val perms = mutableMapOf<String, Boolean>()
            for (permission in input) {
                perms[permission] = true
            }
            return SynchronousResult(perms)
        }
        return null
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Map<String, Boolean> {
        // A result other than RESULT_OK, a null Intent or a missing array all give an empty map,
        // not a partial one.
        if (resultCode != Activity.RESULT_OK) return emptyMap()
        if (intent == null) return emptyMap()
        val permissions = intent.getStringArrayExtra(EXTRA_PERMISSIONS)
        val grantResults = intent.getIntArrayExtra(EXTRA_PERMISSION_GRANT_RESULTS)
        if (grantResults == null || permissions == null) return emptyMap()
        val result = grantResults.map { it == PackageManager.PERMISSION_GRANTED }
        // zip stops at the shorter list, so three names and two codes give two entries, and a
        // repeated name keeps its last value.
        return permissions.toList().zip(result).toMap()
    }

    class PermissionIntentFactory {

        fun buildIntent(permissions: Array<out String>): Intent {
            return Intent(ACTION_REQUEST_PERMISSIONS).putExtra(EXTRA_PERMISSIONS, permissions)
        }
    }

    companion object {
        @JvmField
        val intentFactory = PermissionIntentFactory()

        private const val EXTRA_PERMISSIONS = "androidx.activity.result.contract.extra.PERMISSIONS"
        private const val EXTRA_PERMISSION_GRANT_RESULTS = "androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS"
        private const val ACTION_REQUEST_PERMISSIONS = "androidx.activity.result.contract.action.REQUEST_PERMISSIONS"
    }
}
