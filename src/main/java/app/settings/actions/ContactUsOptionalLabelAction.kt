package app.settings.actions

import androidx.core.content.ContextCompat
import com.veltelio.after11pm.R
import com.veltelio.after11pm.presentation.settings.fragments.ContactUsFragment

/**
 * Restores the neutral title and clears the separator's selected state; binding!! throws once the
 * binding is null.
 */
class ContactUsOptionalLabelAction(val fragment: ContactUsFragment) : () -> Unit {
    override fun invoke() {
        val binding = fragment.binding!!
        with(binding.titleView) {
            text = fragment.resources.getText(R.string.contact_us_optional_label)
            setTextColor(ContextCompat.getColor(context, R.color.colorWhiteAlpha70))
        }
        binding.separatorView.isSelected = false
    }
}
