/*
 * Reacts to focus changes on the contact-us form. The kind chosen at construction decides whether
 * separatorView (kind 0) or contentView (any other kind) of the fragment's search binding follows
 * the focus state. Gaining focus also scrolls the fragment to its input area.
 */
package app.settings.actions;

import android.view.View;

import app.ui.binding.SearchToolbarBinding;

import com.veltelio.after11pm.presentation.settings.fragments.ContactUsFragment;

import kotlin.jvm.internal.Intrinsics;

public final class ContactUsFocusListener implements View.OnFocusChangeListener {
    public final ContactUsFragment fragment;
    public final int kind;

    public ContactUsFocusListener(ContactUsFragment contactUsFragment, int kind) {
        this.kind = kind;
        this.fragment = contactUsFragment;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        int kind = this.kind;
        ContactUsFragment contactUsFragment = this.fragment;
        switch (kind) {
            case 0: {
                int requestCode = ContactUsFragment.requestCode;
                Intrinsics.checkNotNullParameter(contactUsFragment, "this$0");
                SearchToolbarBinding searchToolbarBinding = contactUsFragment.searchBinding;
                Intrinsics.checkNotNull(searchToolbarBinding);
                // Activation follows hasFocus both ways, so losing focus deactivates the view
                // again.
                searchToolbarBinding.separatorView.setActivated(hasFocus);
                // Scrolling happens only when focus is gained; losing focus returns right after
                // the activation update.
                if (hasFocus) {
                    contactUsFragment.scrollToInput();
                    return;
                }
                return;
            }
            default: {
                int requestCode = ContactUsFragment.requestCode;
                Intrinsics.checkNotNullParameter(contactUsFragment, "this$0");
                SearchToolbarBinding searchToolbarBinding2 = contactUsFragment.searchBinding;
                Intrinsics.checkNotNull(searchToolbarBinding2);
                // Same as kind 0 but for contentView; a null binding throws NullPointerException
                // at the check above.
                searchToolbarBinding2.contentView.setActivated(hasFocus);
                if (hasFocus) {
                    contactUsFragment.scrollToInput();
                    return;
                }
                return;
            }
        }
    }
}
