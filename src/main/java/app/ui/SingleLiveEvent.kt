/*
 * One-shot LiveData: every setValue raises pending before dispatch, and each observer is
 * registered wrapped in a SingleEventObserver together with this event.
 */
package app.ui

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import timber.log.Timber
import java.util.concurrent.atomic.AtomicBoolean

class SingleLiveEvent<T> : MutableLiveData<T?>() {

    override fun observe(owner: LifecycleOwner, observer: Observer<in T?>) {
        // Only logs a warning; the new observer is still registered.
        if (hasActiveObservers()) {
            Timber.w("Multiple observers registered but only one will be notified of changes.")
        }

        super.observe(owner, SingleEventObserver(this, observer))
    }

    val pending: AtomicBoolean = AtomicBoolean(false)

    /**
     * pending must be raised before super.setValue, because the superclass dispatches to active
     * observers within that call.
     */
    override fun setValue(value: T?) {
        pending.set(true)
        super.setValue(value)
    }

    fun publish(value: T?) = setValue(value)

    fun call(value: T?) = setValue(value)

    /** setValue, under the name the view models call it by on their events. */
    fun j(value: T?) = setValue(value)

}
