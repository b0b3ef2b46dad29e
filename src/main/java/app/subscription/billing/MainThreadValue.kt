package app.subscription.billing

import android.os.Looper
import androidx.lifecycle.MutableLiveData

/**
 * The paywall's billing results arrive on the billing threads: a value set through mainThread() is
 * set at once on the main thread and posted to it from any other.
 */
class MainThreadValue<T>(private val data: MutableLiveData<T>) {
    var value: T?
        get() = data.value
        set(value) {
            if (Looper.myLooper() == Looper.getMainLooper()) data.value = value else data.postValue(value)
        }
}

fun <T> MutableLiveData<T>.mainThread() = MainThreadValue(this)
