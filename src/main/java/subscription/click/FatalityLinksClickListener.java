/*
 * A single click-handler class serves three FatalityFragment buttons; the action number given to
 * the constructor picks one. Action 0 opens the privacy policy and action 1 the terms of service
 * in the fragment's web view, each with a title and a URL read from string resources. Any other
 * number starts the lifetime purchase. That path needs the fragment's viewModel to be set and a
 * lifetime PurchaseItem to be loaded; without the item the click does nothing.
 */
package subscription.click;

import android.view.View;

import androidx.fragment.app.q_2;

import com.veltelio.after11pm.R;
import com.veltelio.after11pm.presentation.subscription.fragment.FatalityFragment;

import app.subscription.billing.FatalityViewModel;
import app.subscription.billing.LaunchFatalityBillingContinuation;

import billing.model.PurchaseItem;

import kotlin.jvm.internal.Intrinsics;

import mi.f_2;

public final class FatalityLinksClickListener implements View.OnClickListener {

    /**
     * Fixed at construction. Only 0 and 1 have their own branches; every other value goes to the
     * purchase branch.
     */
    public final int action;

    public final FatalityFragment fragment;

    public FatalityLinksClickListener(FatalityFragment fatalityFragment, int i10) {
        this.action = i10;
        this.fragment = fatalityFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                {
                    FatalityFragment fatalityFragment = this.fragment;
                    int initialValue = FatalityFragment.INITIAL_VALUE;
                    // Throws NullPointerException if the listener was built with a null fragment;
                    // every branch checks this first.
                    Intrinsics.checkNotNullParameter(fatalityFragment, "this$0");
                    // The link title and URL come from string resources, so changing a link means
                    // editing resources, not this class.
                    String label = fatalityFragment.getString(R.string.settings_item_privacy_policy_title);
                    Intrinsics.checkNotNullExpressionValue(label, "getString(R.string.setti\u2026tem_privacy_policy_title)");
                    String url = fatalityFragment.getString(R.string.settings_url_privacy_policy);
                    Intrinsics.checkNotNullExpressionValue(url, "getString(R.string.settings_url_privacy_policy)");
                    fatalityFragment.openWebView(label, url);
                    return;
                }
            case 1:
                {
                    FatalityFragment fatalityFragment2 = this.fragment;
                    int initialValue2 = FatalityFragment.INITIAL_VALUE;
                    Intrinsics.checkNotNullParameter(fatalityFragment2, "this$0");
                    String label2 = fatalityFragment2.getString(R.string.settings_item_tos_title);
                    Intrinsics.checkNotNullExpressionValue(label2, "getString(R.string.settings_item_tos_title)");
                    String url2 = fatalityFragment2.getString(R.string.settings_url_about_tos);
                    Intrinsics.checkNotNullExpressionValue(url2, "getString(R.string.settings_url_about_tos)");
                    fatalityFragment2.openWebView(label2, url2);
                    return;
                }
            default:
                {
                    FatalityFragment fatalityFragment3 = this.fragment;
                    int initialValue3 = FatalityFragment.INITIAL_VALUE;
                    Intrinsics.checkNotNullParameter(fatalityFragment3, "this$0");
                    FatalityViewModel viewModel = fatalityFragment3.viewModel;
                    // A viewModel that was never assigned throws
                    // UninitializedPropertyAccessException here, before anything else in the
                    // purchase path runs.
                    if (viewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    q_2 activity = fatalityFragment3.W();
                    // Current value of the lifetime purchase. When it is null, no subscription is
                    // replaced and no continuation is created.
                    PurchaseItem purchaseItem = viewModel.getLifetimePurchase().getValue();
                    if (purchaseItem != null) {
                        // An earlier purchase subscription, if any, is handed to ji.b_2.e before
                        // the field is overwritten, so billingDisposable keeps one reference.
                        f_2 disposable = viewModel.billingDisposable;
                        if (disposable != null) {
                            ji.b_2.e(disposable);
                        }
                        // Each purchase type reported by observePurchases is posted to
                        // getPurchaseResult().
                        viewModel.billingDisposable = (f_2) viewModel.billingManager.observePurchases()
                                .h(purchaseType -> viewModel.getPurchaseResult().postValue(purchaseType));
                        // The continuation carries the view model, the value from W() as the
                        // activity, and the chosen item; it is handed to z9.a_2.m together with
                        // o9.b_2.p(viewModel).
                        z9.a_2.m(o9.b_2.p(viewModel), null,
                                new LaunchFatalityBillingContinuation(viewModel, activity, purchaseItem, null), 3);
                    }
                    return;
                }
        }
    }
}
