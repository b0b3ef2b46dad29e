package app.feed

import android.graphics.drawable.AnimatedVectorDrawable
import android.widget.TextView
import app.presentation.epoxy.BaseViewHolder
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.veltelio.after11pm.R

abstract class RetryModel : EpoxyModelWithHolder<RetryModel.RetryHolder>() {

    @JvmField
    @EpoxyAttribute
    var retryInProgress = false

    @JvmField
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    var retryListener: (() -> Unit)? = null

    override fun bind(holder: RetryHolder) {
        val button = holder.retryButton

        // Bind click listener.
        button.setOnClickListener { retryListener?.invoke() }

        // Start loader if needed.
        if (retryInProgress) {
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

    class RetryHolder : BaseViewHolder() {
        val retryButton: TextView by bindViewById(R.id.retryButton)
    }
}
