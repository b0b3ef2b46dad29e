/*
 * Asks MtmlEngine's integrity-detect feature whether a string shows an integrity issue, and sends
 * errors to ErrorReporter instead of throwing. The check returns false at once while ErrorReporter
 * reports this checker as crashing. Otherwise it passes one context row of 30 zero floats with the
 * string and treats any label other than "none" as an issue. The companion holds two shared
 * instances, global flags and an uppercase hex encoder.
 */
package app.security

import app.ml.MtmlEngine
import app.safety.ErrorReporter
import app.session.AppSession
import app.settings.Setting

class IntegrityChecker : Setting {

    companion object {
        val FALLBACK_INSTANCE = IntegrityChecker()
        val INSTANCE = IntegrityChecker()

        var initialized: Boolean = false
        var integrityEnabled: Boolean = false

        /**
         * Encodes each byte as two uppercase hex digits, high nibble first; for example byte -1
         * masks to 255, giving "FF", and 0x1A gives 26, where 26 ushr 4 = 1 and 26 and 15 = 10, so
         * "1A".
         */
        fun ByteArray.toHex(): String {
            val sb = StringBuilder(size * 2)
            for (b in this) {
                val v = b.toInt() and 0xFF
                sb.append(HEX_UPPER[v ushr 4]).append(HEX_UPPER[v and 0x0F])
            }
            return sb.toString()
        }

        val HEX_UPPER = charArrayOf('0','1','2','3','4','5','6','7','8','9','A','B','C','D','E','F')
        val HEX_LOWER = charArrayOf('0','1','2','3','4','5','6','7','8','9','a','b','c','d','e','f')

    }

    override fun get(): Any? = AppSession.instance.get().value()

    fun detectIntegrityIssue(s: String?): Boolean {
        if (ErrorReporter.isCrashing(this)) return false

        val crashing: Boolean
        try {
            crashing = ErrorReporter.isCrashing(this)
        } catch (e: Throwable) {
            ErrorReporter.report(e, this)
            return false
        }

        // Stays null when the prediction fails, which then counts as an issue
        var label: String? = null
        if (!crashing) {
            try {
                val features = FloatArray(30).apply {
                    for (i in indices) this[i] = 0.0f
                }

                val result = MtmlEngine.detect(
                    feature = MtmlEngine.Feature.MTML_INTEGRITY_DETECT,
                    contextVector = arrayOf(features),
                    input = arrayOf(s)
                )

                // A null result and a null first label both become "none", so neither counts as an
                // issue.
                label = if (result != null) result[0] ?: "none" else "none"
            } catch (e: Throwable) {
                try {
                    ErrorReporter.report(e, this)
                } catch (e2: Throwable) {
                    ErrorReporter.report(e2, this)
                    // The method returns false only when reporting the prediction error itself
                    // throws; otherwise label stays null.
                    return false
                }
            }
        }

        return try {
            // If the predicted label is not "none", consider it an issue.
            label != "none"
        } catch (e: Throwable) {
            ErrorReporter.report(e, this)
            false
        }
    }

}
