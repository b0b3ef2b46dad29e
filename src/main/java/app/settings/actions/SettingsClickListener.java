package app.settings.actions;

import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import app.ui.BaseNavFragment;

import com.veltelio.after11pm.presentation.settings.fragments.SettingsFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * kind 0 navigates up. kind 1 and every other value open the
 * subscription screen.
 */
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
                NavHostFragment.findNavController(settingsFragment).navigateUp();
                return;
            }
            case 1: {
                // The fragment is used here through its BaseNavFragment type, which declares
                // navigateToSubscription.
                BaseNavFragment settingsFragment = this.fragment;
                int defaultValue = SettingsFragment.defaultValue;
                Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
                settingsFragment.navigateToSubscription();
                return;
            }
            default: {
                BaseNavFragment settingsFragment = this.fragment;
                int defaultValue = SettingsFragment.defaultValue;
                Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
                settingsFragment.navigateToSubscription();
                return;
            }
        }
    }
}
