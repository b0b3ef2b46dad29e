/*
 * Base for view holders. bindView stores the item view. Properties declared through bind or
 * bindViewById find their child view in it on first read and keep it afterwards. Reading such a
 * property before bindView has run throws, because view is lateinit. A missing id also throws,
 * with the property's name in the message.
 */
package app.presentation.epoxy

import android.view.View
import com.airbnb.epoxy.EpoxyHolder
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

abstract class BaseViewHolder : com.airbnb.epoxy.q_2() {

    @get:JvmName("itemView") // getView() below is the accessor under the JVM name
    lateinit var view: View
        private set

    override fun bindView(itemView: View) {
        view = itemView
    }

    fun <V : View> bindViewById(id: Int): ReadOnlyProperty<BaseViewHolder, V> {
        return ViewLazy { holder, property ->
            holder.getView().findViewById<V>(id)
                ?: throw IllegalStateException("View ID $id for '${property.name}' not found.")
        }
    }

    fun getView(): View {
        return view
    }

    /**
     * The name the holders call bindViewById by.
     */
    fun <V : View> bind(id: Int): ReadOnlyProperty<BaseViewHolder, V> = bindViewById(id)

    private class ViewLazy<V>(
        private val initializer: (BaseViewHolder, KProperty<*>) -> V
    ) : ReadOnlyProperty<BaseViewHolder, V> {

        // A private marker stands in for null as "not yet looked up", so the lookup runs once per
        // delegate. If the lookup throws, value keeps the marker and the next read tries again.
        private object Uninitialized

        private var value: Any? = Uninitialized

        override fun getValue(thisRef: BaseViewHolder, property: KProperty<*>): V {
            if (value == Uninitialized) {
                value = initializer(thisRef, property)
            }
            @Suppress("UNCHECKED_CAST")
            return value as V
        }
    }

}
