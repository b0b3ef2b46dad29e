/*
 * Click handler for the settings screen whose kind, set at construction, selects the action. Kind
 * 1 and every other nonzero kind open the subscription flow. SettingsStatusObserver attaches kinds
 * 1 and 2 to the purchase row for the absent and purchased states.
 */
package app.settings.actions;

import android.view.View;

import app.ui.MainFlowFragment;

import com.veltelio.after11pm.presentation.settings.fragments.SettingsFragment;

import kotlin.jvm.internal.Intrinsics;

public final class SettingsClickListener implements View.OnClickListener {
    public final SettingsFragment fragment;
    public final int kind;

    public SettingsClickListener(SettingsFragment settingsFragment, int kind) {
        this.kind = kind;
        this.fragment = settingsFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                SettingsFragment settingsFragment = this.fragment;
                int defaultValue = SettingsFragment.defaultValue;
                Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
                // Kind 0 hands the fragment to jf.d_2.p and calls l() on the result.
                jf.d_2.p(settingsFragment).l();
                return;
            }
            case 1: {
                // Assigning to MainFlowFragment compiles because SettingsFragment is a subtype of
                // it; navigateToSubscription is called through that type.
                MainFlowFragment settingsFragment = this.fragment;
                int defaultValue = SettingsFragment.defaultValue;
                Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
                settingsFragment.navigateToSubscription();
                return;
            }
            default: {
                MainFlowFragment settingsFragment = this.fragment;
                int defaultValue = SettingsFragment.defaultValue;
                Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
                settingsFragment.navigateToSubscription();
                return;
            }
        }
    }
}
