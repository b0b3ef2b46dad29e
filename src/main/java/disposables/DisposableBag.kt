package disposables

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.disposables.DisposableContainer

/**
 * A bag of subscriptions (the settings screen's): each operation hands on to the CompositeDisposable it
 * holds. kind tells bags apart and changes nothing.
 */
class DisposableBag(val kind: Int) : DisposableContainer, Disposable {

    private val composite = CompositeDisposable()

    override fun add(d: Disposable): Boolean = composite.add(d)

    override fun remove(d: Disposable): Boolean = composite.remove(d)

    override fun delete(d: Disposable): Boolean = composite.delete(d)

    /**
     * Disposes the subscriptions held so far; the bag takes new ones afterwards.
     */
    fun clear() = composite.clear()

    override fun dispose() = composite.dispose()

    override fun isDisposed(): Boolean = composite.isDisposed
}
