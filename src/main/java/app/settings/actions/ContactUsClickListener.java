package app.settings.actions;

import android.view.View;

import app.di.factory.ShareStoryUseCase;

import app.ui.binding.SearchToolbarBinding;

import com.veltelio.after11pm.presentation.settings.fragments.ContactUsFragment;
import com.veltelio.after11pm.presentation.settings.presenter.ContactUsErrorAction;
import com.veltelio.after11pm.presentation.settings.presenter.ContactUsSuccessAction;

import contactus.ContactUsViewModel;

import kotlin.jvm.internal.Intrinsics;

/**
 * kind 0 and 1 both scroll to the input; any other value submits the form.
 */
public final class ContactUsClickListener implements View.OnClickListener {
    public final ContactUsFragment fragment;
    public final int kind;

    public ContactUsClickListener(ContactUsFragment contactUsFragment, int kind) {
        this.kind = kind;
        this.fragment = contactUsFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                ContactUsFragment contactUsFragment = this.fragment;
                int requestCode = ContactUsFragment.requestCode;
                Intrinsics.checkNotNullParameter(contactUsFragment, "this$0");
                contactUsFragment.scrollToInput();
                return;
            }
            case 1: {
                ContactUsFragment contactUsFragment = this.fragment;
                int requestCode = ContactUsFragment.requestCode;
                Intrinsics.checkNotNullParameter(contactUsFragment, "this$0");
                contactUsFragment.scrollToInput();
                return;
            }
            default: {
                // Sends the entered e-mail address and message.
                ContactUsFragment contactUsFragment = this.fragment;
                int requestCode = ContactUsFragment.requestCode;
                Intrinsics.checkNotNullParameter(contactUsFragment, "this$0");
                ContactUsViewModel viewModel = contactUsFragment.viewModel;
                // An unassigned viewModel throws UninitializedPropertyAccessException; that call
                // always throws, so the throw null after it is never reached.
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                SearchToolbarBinding searchToolbarBinding = contactUsFragment.searchBinding;
                // searchBinding is null while the fragment has no view, and this check then throws
                // NullPointerException.
                Intrinsics.checkNotNull(searchToolbarBinding);
                // editor holds the e-mail and searchInput the message; a null message text becomes
                // the string "null" through String.valueOf.
                String email = searchToolbarBinding.editor.getText().toString();
                SearchToolbarBinding searchToolbarBinding2 = contactUsFragment.searchBinding;
                Intrinsics.checkNotNull(searchToolbarBinding2);
                String message = String.valueOf(searchToolbarBinding2.searchInput.getText());
                Intrinsics.checkNotNullParameter(email, "email");
                // Success and failure are both reported back to this same view model through the
                // two action objects.
                viewModel.disposables.add(viewModel.contactUsUseCase.execute(new ShareStoryUseCase.ShareStoryParams(email, message), new ContactUsSuccessAction(viewModel), new ContactUsErrorAction(viewModel)));
                return;
            }
        }
    }
}
