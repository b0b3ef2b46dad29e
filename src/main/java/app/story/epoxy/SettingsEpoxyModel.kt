/*
 * Epoxy model for a settings button; a click on it calls whatever settingsClickListener the model
 * holds at that moment.
 */
package app.story.epoxy

import android.view.View
import app.presentation.epoxy.BaseViewHolder
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.veltelio.after11pm.R

abstract class SettingsEpoxyModel :
    EpoxyModelWithHolder<SettingsEpoxyModel.SettingsHolder>() {
    /**
     * Read at click time, so a listener set after bind still works; null makes clicks do nothing.
     */
    var settingsClickListener: (() -> Unit)? = null
    final override fun bind(holder: SettingsHolder) {
        holder.settingsButton.setOnClickListener {
            settingsClickListener?.invoke()
        }
    }

    class SettingsHolder : BaseViewHolder() {
        val settingsButton: View by bindViewById(R.id.settingsButton)
    }
}
