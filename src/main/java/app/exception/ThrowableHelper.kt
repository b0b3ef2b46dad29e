/*
 * Attaches one throwable to another as suppressed. It uses the platform addSuppressed when the SDK
 * level read by reflection allows it, and the superclass a otherwise.
 */
package app.exception

import android.annotation.SuppressLint
import mj.a_2

open class ThrowableHelper : a_2() {
    @SuppressLint("NewApi")
    final override fun a(
        cause: Throwable,
        exception: Throwable
    ) {
        // An unknown level (null) counts as new enough, so only a known level below 19 falls back
        // to super.a.
        if (SdkVersion.sdkInt == null || SdkVersion.sdkInt >= 19) {
            cause.addSuppressed(exception)
        } else {
            super.a(cause, exception)
        }
    }

    object SdkVersion {

        val sdkInt: Int? = try {
            Class.forName("android.os.Build\$VERSION")
                .getField("SDK_INT")[null] as? Int
        } catch (ignored: Throwable) {
            // A failed lookup and a non-positive value both end as null.
            null
        }?.takeIf { it > 0 }

    }

}
