package app.feed

import android.graphics.drawable.AnimatedVectorDrawable
import android.widget.TextView
import app.presentation.epoxy.BaseViewHolder
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.veltelio.after11pm.R

abstract class RetryModel : EpoxyModelWithHolder<RetryModel.RetryHolder>() {

    @JvmField
    @EpoxyAttribute
    var retryInProgress = false

    @JvmField
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    var retryListener: (() -> Unit)? = null

    // The names the bind code reads the fields above by.
    private val loading get() = retryInProgress
    private val onRetry get() = retryListener

    override fun bind(holder: RetryHolder) {
        val button = holder.retryButton

        // Bind click listener.
        button.setOnClickListener { onRetry?.invoke() }

        // Start loader if needed.
        if (loading) {
            (button.compoundDrawables[1] as AnimatedVectorDrawable).start()
            // Only the spinning drawable shows while loading. Disabling the button blocks repeat
            // retries until showRetry re-enables it.
            button.text = ""
            button.isEnabled = false
        } else {
            // This undoes a loading state left on a recycled view by an earlier bind.
            showRetry(holder)
        }
    }

    /**
     * Index 1 of compoundDrawables is the top drawable. It must be an AnimatedVectorDrawable, or
     * the cast throws.
     */
    fun showRetry(holder: RetryHolder) {
        val button = holder.retryButton
        (button.compoundDrawables[1] as AnimatedVectorDrawable).stop()
        button.text = button.context.getString(R.string.feed_error_no_network_retry)
        button.isEnabled = true
    }

    /**
     * The builder type of RetryModel's generated model (NetworkErrorModel): its setters return it, so
     * calls chain.
     */
    interface RetryBuilderInterface {
        fun retryListener(retryListener: (() -> Unit)?): RetryBuilderInterface
        fun retryInProgress(retryInProgress: Boolean): RetryBuilderInterface
        fun addTo(controller: EpoxyController)
    }

    // What the generated NetworkErrorModel calls: EpoxyModel's unbind (unbindHolder) and
    // id(long) (f0, its minified name).

    fun unbindHolder(holder: RetryHolder) = super.unbind(holder)

    open fun f0(modelId: Long): Any = super.id(modelId)

    class RetryHolder : BaseViewHolder() {
        val retryButton: TextView by bind(R.id.retryButton)

        /**
         * The name NetworkErrorModel reads retryButton by.
         */
        val retryView: TextView get() = retryButton
    }
}
