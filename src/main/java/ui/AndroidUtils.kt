/*
 * Context extensions for small UI side effects: copying text with a confirmation toast, opening
 * the app's store page, showing a string-resource toast and a brief vibration. The clipboard,
 * store and vibration helpers do nothing when the system service or a handling activity is
 * missing.
 */
package ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.core.content.getSystemService
import androidx.core.net.toUri

fun Context.copyToClipboard(value: String) {
    val clipboardManager = getSystemService<ClipboardManager>()
    val clipData = ClipData.newPlainText("label", value)
    // When the clipboard service is unavailable, nothing is copied and no toast appears.
    clipboardManager?.let {
        it.setPrimaryClip(clipData)
        Toast.makeText(this, "Copied to clipboard", Toast.LENGTH_SHORT).show()
    }
}

fun Context.openStore() {
    // Tries the store app's market scheme first, then the web page; if neither resolves to an
    // activity, nothing starts.
    val storeIntent = Intent(Intent.ACTION_VIEW, "market://details?id=${packageName}".toUri())

    if (storeIntent.resolveActivity(packageManager) != null) {
        startActivity(storeIntent)
    } else {
        val webIntent = Intent(
            Intent.ACTION_VIEW,
            "https://play.google.com/store/apps/details?id=${packageName}".toUri()
        )
        if (webIntent.resolveActivity(packageManager) != null) {
            startActivity(webIntent)
        }
    }
}

fun Context.showToast(@StringRes messageResId: Int) {
    Toast.makeText(this, getString(messageResId), Toast.LENGTH_SHORT).show()
}

fun Context.vibrate() {
    val vibrator = getSystemService<Vibrator>() ?: return

    // API 26 and above use VibrationEffect; older devices use the deprecated duration overload,
    // both for 50 ms.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        vibrator.vibrate(VibrationEffect.createOneShot(50, VibrationEffect.DEFAULT_AMPLITUDE))
    } else {
        vibrator.vibrate(50)
    }
}

/**
 * The name the feed screens show a short message by: a toast, as showToast.
 */
fun Context.showMessage(@StringRes messageResId: Int) = showToast(messageResId)
