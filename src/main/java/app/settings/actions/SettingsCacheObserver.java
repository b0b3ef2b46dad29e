package app.settings.actions;

import android.content.Context;

import androidx.lifecycle.Observer;

import com.veltelio.after11pm.R;
import com.veltelio.after11pm.presentation.settings.fragments.SettingsFragment;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import ui.AndroidUtilsKt;

/**
 * The observed value is ignored. kind 0 confirms a finished cache clear; any other kind starts the
 * can-leave-review check.
 */
public final class SettingsCacheObserver implements Observer {
    public final SettingsFragment fragment;
    public final int kind;

    public SettingsCacheObserver(SettingsFragment settingsFragment, int kind) {
        this.kind = kind;
        this.fragment = settingsFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        int kind = this.kind;
        SettingsFragment settingsFragment = this.fragment;
        switch (kind) {
            case 0: {
                int defaultValue = SettingsFragment.defaultValue;
                Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
                Context context = settingsFragment.getContext();
                // When getContext() returns null, no toast is shown and no error is raised.
                if (context != null) {
                    AndroidUtilsKt.showToast(context, R.string.settings_clear_cache_done);
                    return;
                }
                return;
            }
            default: {
                int defaultValue = SettingsFragment.defaultValue;
                Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
                // The failure handler does nothing, as execute's default one.
                settingsFragment.compositeDisposable.add(settingsFragment.canLeaveReviewUseCase.execute(new ReviewPromptResultAction(settingsFragment), error -> Unit.INSTANCE));
                return;
            }
        }
    }
}
