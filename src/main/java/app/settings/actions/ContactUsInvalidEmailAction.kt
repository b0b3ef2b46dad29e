package app.settings.actions

import androidx.core.content.ContextCompat
import com.veltelio.after11pm.R
import com.veltelio.after11pm.presentation.settings.fragments.ContactUsFragment

/**
 * Shows the error text in the error colour and marks the separator selected, the reverse of the
 * optional-label state.
 */
class ContactUsInvalidEmailAction(val fragment: ContactUsFragment) : () -> Unit {
    override fun invoke() {
        val binding = fragment.binding!!
        with(binding.titleView) {
            text = fragment.resources.getText(R.string.contact_us_invalid_email_error)
            setTextColor(ContextCompat.getColor(context, R.color.colorErrorText))
        }
        binding.separatorView.isSelected = true
    }
}
