package app.ui

import androidx.lifecycle.Observer

/**
 * Passes a value of the event on only once: the first change after [SingleLiveEvent.setValue]
 * clears the event's pending flag.
 */
class SingleEventObserver<T>(
    private val event: SingleLiveEvent<*>,
    private val observer: Observer<in T>
) : Observer<T> {

    override fun onChanged(value: T) {
        if (event.pending.compareAndSet(true, false)) {
            observer.onChanged(value)
        }
    }

}
