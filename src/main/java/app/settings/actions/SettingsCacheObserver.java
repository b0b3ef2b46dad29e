/*
 * Lifecycle observer on the settings screen that ignores the emitted object and uses each event
 * only as a trigger. Kind 0 shows a cache-cleared toast; any other kind starts the check of
 * whether a review can be left.
 */
package app.settings.actions;

import android.content.Context;

import androidx.lifecycle.Observer;

import billing.usecase.SingleUseCase;

import com.veltelio.after11pm.R;
import com.veltelio.after11pm.presentation.settings.fragments.SettingsFragment;

import kotlin.jvm.internal.Intrinsics;

import ui.AndroidUtilsKt;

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
                Context context = settingsFragment.k();
                // The toast is shown only when k() yields a context; otherwise the event is
                // dropped.
                if (context != null) {
                    AndroidUtilsKt.showToast(context, R.string.settings_clear_cache_done);
                    return;
                }
                return;
            }
            default: {
                int defaultValue = SettingsFragment.defaultValue;
                Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
                // Errors from the review check go to a handler that just returns Unit, and results
                // go to ReviewPromptResultAction. The result of execute is passed with
                // compositeDisposable to ad.r_2.J.
                ad.r_2.J(settingsFragment.compositeDisposable, settingsFragment.canLeaveReviewUseCase.execute(new ReviewPromptResultAction(settingsFragment), error -> kotlin.Unit.INSTANCE));
                return;
            }
        }
    }
}
