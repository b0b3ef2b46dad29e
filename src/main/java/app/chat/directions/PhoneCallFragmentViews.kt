package app.chat.directions

import com.veltelio.after11pm.databinding.FPhoneCallBinding
import com.veltelio.after11pm.presentation.content.chat.fragments.PhoneCallFragment

/**
 * The call screen's binding and state under the names its player listener reads them by; the
 * fragment keeps them private.
 */
internal val PhoneCallFragment.binding: FPhoneCallBinding? get() = callBinding()

internal val PhoneCallFragment.state: Int get() = callState()
