package extensions

import com.veltelio.after11pm.R
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Helpers the screens call through this object: adding a subscription to a container, and the
 * settings item's styleable attributes.
 */
object CoroutineExtensions {

    /**
     * The SettingsItemView attributes, in index order: 0 icon, 1 label, 2 label visible, 3 subtitle
     * visible, 4 subtitle, 5 title.
     */
    @JvmField
    val settingsItemViewAttrs: IntArray = R.styleable.SettingsItemView

    @JvmStatic
    fun addDisposable(container: CompositeDisposable, disposable: Disposable) {
        container.add(disposable)
    }

    @JvmStatic
    fun addTo(container: CompositeDisposable, disposable: Disposable) {
        container.add(disposable)
    }
}
