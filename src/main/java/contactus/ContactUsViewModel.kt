package contactus

import android.util.Patterns
import androidx.lifecycle.MutableLiveData
import app.di.factory.ShareStoryUseCase
import app.di.factory.UpdateUserUseCase
import app.ui.SingleLiveEvent
import app.viewmodel.UpdateUserViewModel
import io.reactivex.rxjava3.kotlin.addTo

/**
 * Contact-us form: the e-mail is optional but must be valid when given, the comment is required.
 * Sending posts both as feedback.
 */
class ContactUsViewModel(
    updateUserUseCase: UpdateUserUseCase,
    val contactUsUseCase: ShareStoryUseCase
) : UpdateUserViewModel(updateUserUseCase) {

    val sendEnabled = MutableLiveData(false)
    val emailValid = MutableLiveData(true)
    val messageSent = SingleLiveEvent<Unit>()
    val sendError = SingleLiveEvent<Throwable>()

    private var email: String = ""
    private var comment: String = ""

    fun onChanged(email: CharSequence, comment: CharSequence) {
        this.email = email.toString()
        this.comment = comment.toString()
        // Computed once, so the label shown and the send button's enabled state always agree.
        val valid = email.isBlank() || Patterns.EMAIL_ADDRESS.matcher(email).matches()
        emailValid.value = valid
        sendEnabled.value = valid && !comment.isBlank()
    }

    fun onSendClicked() {
        contactUsUseCase.execute(
            ShareStoryUseCase.ShareStoryParams(email, comment),
            { messageSent.value = Unit },
            { sendError.value = it }
        ).addTo(disposables)
    }
}
