/*
 * Four SubscriptionFragment buttons share this click handler, chosen by the action number. Action
 * 0 opens the privacy policy and action 1 the terms of service in the fragment's web view, action
 * 2 buys the plan selected in the plans view, and any other value opens the fatality screen
 * through its navigation action. The purchase branch does nothing when no plan is selected.
 * Otherwise it replaces the view model's purchase subscription with a PurchaseCallback and hands a
 * LaunchSubscriptionBillingContinuation to z9.a_2.m. Actions 0 and 1 read the same resources as
 * FatalityLinksClickListener.
 */
package subscription.click;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.q_2;

import com.veltelio.after11pm.R;
import com.veltelio.after11pm.presentation.subscription.fragment.SubscriptionFragment;
import com.veltelio.after11pm.presentation.subscription.view.SubscriptionPlansView;

import app.subscription.billing.LaunchSubscriptionBillingContinuation;
import app.subscription.billing.PurchaseCallback;
import app.subscription.billing.SubscriptionViewModel;
import app.subscription.plan.PlanItem;
import app.ui.BaseNavFragment;
import app.ui.binding.PlayerScreenBinding;

import f1.u_2;

import kotlin.jvm.internal.Intrinsics;

import mi.f_2;

public final class SubscriptionPlansClickListener implements View.OnClickListener {

    /**
     * Only 0, 1 and 2 have their own branches; every other value navigates.
     */
    public final int action;

    public final SubscriptionFragment fragment;

    public SubscriptionPlansClickListener(SubscriptionFragment subscriptionFragment, int i10) {
        this.action = i10;
        this.fragment = subscriptionFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                {
                    SubscriptionFragment subscriptionFragment = this.fragment;
                    int initialValue = SubscriptionFragment.INITIAL_VALUE;
                    // Throws NullPointerException if the fragment given to the constructor was
                    // null.
                    Intrinsics.checkNotNullParameter(subscriptionFragment, "this$0");
                    String label = subscriptionFragment.getString(R.string.settings_item_privacy_policy_title);
                    Intrinsics.checkNotNullExpressionValue(label, "getString(R.string.setti\u2026tem_privacy_policy_title)");
                    String url = subscriptionFragment.getString(R.string.settings_url_privacy_policy);
                    Intrinsics.checkNotNullExpressionValue(url, "getString(R.string.settings_url_privacy_policy)");
                    subscriptionFragment.openWebView(label, url);
                    return;
                }
            case 1:
                {
                    SubscriptionFragment subscriptionFragment2 = this.fragment;
                    int initialValue2 = SubscriptionFragment.INITIAL_VALUE;
                    Intrinsics.checkNotNullParameter(subscriptionFragment2, "this$0");
                    String label2 = subscriptionFragment2.getString(R.string.settings_item_tos_title);
                    Intrinsics.checkNotNullExpressionValue(label2, "getString(R.string.settings_item_tos_title)");
                    String url2 = subscriptionFragment2.getString(R.string.settings_url_about_tos);
                    Intrinsics.checkNotNullExpressionValue(url2, "getString(R.string.settings_url_about_tos)");
                    subscriptionFragment2.openWebView(label2, url2);
                    return;
                }
            case 2:
                {
                    SubscriptionFragment subscriptionFragment3 = this.fragment;
                    int initialValue3 = SubscriptionFragment.INITIAL_VALUE;
                    Intrinsics.checkNotNullParameter(subscriptionFragment3, "this$0");
                    PlayerScreenBinding binding = subscriptionFragment3.binding;
                    // A null binding throws NullPointerException before the selection is read.
                    Intrinsics.checkNotNull(binding);
                    PlanItem selectedPlan = ((SubscriptionPlansView) binding.plansView).getSelectedPlan();
                    // No selected plan means the click is ignored and the view model is left
                    // untouched.
                    if (selectedPlan != null) {
                        SubscriptionViewModel viewModel = subscriptionFragment3.viewModel;
                        // A viewModel that was never assigned throws
                        // UninitializedPropertyAccessException.
                        if (viewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        q_2 activity = subscriptionFragment3.W();
                        // An earlier purchase subscription, if any, goes to ji.b_2.e before
                        // billingDisposable is overwritten, so the view model keeps a single
                        // reference.
                        f_2 disposable = viewModel.billingDisposable;
                        if (disposable != null) {
                            ji.b_2.e(disposable);
                        }
                        // Purchase results go to a PurchaseCallback built with the view model and
                        // 1, where FatalityLinksClickListener posts them through a lambda.
                        viewModel.billingDisposable = (f_2) viewModel.billingManager.observePurchases()
                                .h(new PurchaseCallback(viewModel, 1));
                        // The continuation carries the view model, the value from W() as the
                        // activity, and the selected PlanItem.
                        z9.a_2.m(o9.b_2.p(viewModel), null,
                                new LaunchSubscriptionBillingContinuation(viewModel, activity, selectedPlan, null), 3);
                    }
                    return;
                }
            default:
                {
                    BaseNavFragment subscriptionFragment4 = this.fragment;
                    int initialValue4 = SubscriptionFragment.INITIAL_VALUE;
                    Intrinsics.checkNotNullParameter(subscriptionFragment4, "this$0");
                    // The navigation passes an empty Bundle, so the fatality screen gets no
                    // arguments from here.
                    Bundle bundle = new Bundle();
                    // When f() returns null, the click does nothing as well.
                    u_2 destination = jf.d_2.p(subscriptionFragment4).f();
                    // Navigate only while this fragment is still the current destination
                    if (destination != null && destination.z == subscriptionFragment4.getCurrentDestinationId()) {
                        jf.d_2.p(subscriptionFragment4).j(R.id.action_subscriptionFragment_to_fatalityFragment, bundle, null);
                    }
                    return;
                }
        }
    }
}
