package app.settings.actions;

import android.content.Context;

import androidx.lifecycle.Observer;

import app.ui.binding.SettingsBinding;

import com.veltelio.after11pm.R;
import com.veltelio.after11pm.presentation.settings.fragments.SettingsFragment;
import com.veltelio.after11pm.presentation.settings.presenter.SettingsPresenter;
import com.veltelio.after11pm.presentation.settings.view.SettingsItemView;

import kotlin.jvm.internal.Intrinsics;

import ui.AndroidUtilsKt;

/**
 * kind 0 shows the version string, kind 1 shows the cache-clear error, and any other kind updates
 * the purchase status row.
 */
public final class SettingsStatusObserver implements Observer {
    public final SettingsFragment fragment;
    public final int kind;

    public SettingsStatusObserver(SettingsFragment settingsFragment, int kind) {
        this.kind = kind;
        this.fragment = settingsFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        String str;
        int kind = this.kind;
        SettingsFragment settingsFragment = this.fragment;
        switch (kind) {
            case 0: {
                // The value must be a String or the cast throws ClassCastException; it is passed
                // as the format argument of settings_version.
                str = (String) obj;
                int defaultValue = SettingsFragment.defaultValue;
                Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
                SettingsBinding settingsBinding = settingsFragment.binding;
                // The binding is null while the fragment has no view, and this check then throws
                // NullPointerException.
                Intrinsics.checkNotNull(settingsBinding);
                settingsBinding.titleView.setText(settingsFragment.getString(R.string.settings_version, new Object[]{str}));
                return;
            }
            case 1: {
                int defaultValue = SettingsFragment.defaultValue;
                Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
                Context context = settingsFragment.getContext();
                if (context != null) {
                    AndroidUtilsKt.showToast(context, R.string.settings_clear_cache_error);
                    return;
                }
                return;
            }
            default: {
                // A value of any other type throws ClassCastException, and null fails the check
                // below.
                SettingsPresenter.PurchaseStatus purchaseStatus = (SettingsPresenter.PurchaseStatus) obj;
                // This text is only the message for the null check in the Purchased branch and is
                // never displayed.
                str = "getString(R.string.billi…urchase_status_purchased)";
                int defaultValue = SettingsFragment.defaultValue;
                Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(purchaseStatus, "purchaseStatus");
                // Absent is tested by type, while Pending and Purchased are compared with their
                // single instances. A status matching none of these leaves the row's label and
                // click listener unchanged.
                if (purchaseStatus instanceof SettingsPresenter.PurchaseStatus.Absent) {
                    SettingsBinding settingsBinding2 = settingsFragment.binding;
                    Intrinsics.checkNotNull(settingsBinding2);
                    // listContainer is cast to SettingsItemView in every branch, so that view must
                    // stay a SettingsItemView.
                    SettingsItemView settingsItemView = (SettingsItemView) settingsBinding2.listContainer;
                    String string = settingsFragment.getString(R.string.billing_purchase_status_absent);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.billing_purchase_status_absent)");
                    settingsItemView.setLabelText(string);
                    // A click while the status is Absent goes to SettingsClickListener kind 1,
                    // which opens the subscription screen.
                    SettingsBinding settingsBinding3 = settingsFragment.binding;
                    Intrinsics.checkNotNull(settingsBinding3);
                    ((SettingsItemView) settingsBinding3.listContainer).setOnClickListener(new SettingsClickListener(settingsFragment, 1));
                } else if (Intrinsics.areEqual((Object) purchaseStatus, (Object) SettingsPresenter.PurchaseStatus.Pending.INSTANCE)) {
                    SettingsBinding settingsBinding4 = settingsFragment.binding;
                    Intrinsics.checkNotNull(settingsBinding4);
                    SettingsItemView settingsItemView2 = (SettingsItemView) settingsBinding4.listContainer;
                    String string2 = settingsFragment.getString(R.string.billing_purchase_status_pending);
                    Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.billi…_purchase_status_pending)");
                    settingsItemView2.setLabelText(string2);
                    SettingsBinding settingsBinding5 = settingsFragment.binding;
                    Intrinsics.checkNotNull(settingsBinding5);
                    // The merged click class named here has no settings case, so a pending purchase row
                    // takes no action on click.
                    ((SettingsItemView) settingsBinding5.listContainer).setOnClickListener(view -> { });
                } else if (Intrinsics.areEqual((Object) purchaseStatus, (Object) SettingsPresenter.PurchaseStatus.Purchased.INSTANCE)) {
                    SettingsBinding settingsBinding6 = settingsFragment.binding;
                    Intrinsics.checkNotNull(settingsBinding6);
                    SettingsItemView settingsItemView3 = (SettingsItemView) settingsBinding6.listContainer;
                    String string3 = settingsFragment.getString(R.string.billing_purchase_status_purchased);
                    Intrinsics.checkNotNullExpressionValue(string3, str);
                    settingsItemView3.setLabelText(string3);
                    // Purchased uses kind 2, which also opens the subscription screen, the same as
                    // Absent.
                    SettingsBinding settingsBinding7 = settingsFragment.binding;
                    Intrinsics.checkNotNull(settingsBinding7);
                    ((SettingsItemView) settingsBinding7.listContainer).setOnClickListener(new SettingsClickListener(settingsFragment, 2));
                }
                return;
            }
        }
    }
}
