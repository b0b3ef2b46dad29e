package listeners

import android.widget.CompoundButton
import com.veltelio.after11pm.presentation.settings.view.DeveloperItemView

/**
 * Passes each change of the row's switch to the row's current switcherListener.
 */
class SwitcherCheckedListener(private val view: DeveloperItemView) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        view.switcherListener?.invoke(isChecked)
    }
}
