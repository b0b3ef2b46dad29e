package subscription.click;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;

import com.veltelio.after11pm.R;
import com.veltelio.after11pm.presentation.subscription.fragment.SubscriptionFragment;
import com.veltelio.after11pm.presentation.subscription.view.SubscriptionPlansView;

import app.subscription.billing.LaunchSubscriptionBillingContinuationKt;
import app.subscription.billing.SubscriptionViewModel;
import app.subscription.plan.PlanItem;
import app.ui.BaseNavFragment;
import app.ui.binding.PlayerScreenBinding;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Action 0 opens the privacy policy, 1 the terms of service, 2 buys the selected plan, and any
 * other value goes to the fatality screen.
 */
public final class SubscriptionPlansClickListener implements View.OnClickListener {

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
                    // Throws if the binding is null, so this branch works only while the view
                    // binding exists.
                    Intrinsics.checkNotNull(binding);
                    PlanItem selectedPlan = ((SubscriptionPlansView) binding.plansView).getSelectedPlan();
                    // With no selected plan the click does nothing, and viewModel is never read.
                    if (selectedPlan != null) {
                        SubscriptionViewModel viewModel = subscriptionFragment3.viewModel;
                        if (viewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        FragmentActivity activity = subscriptionFragment3.requireActivity();
                        // Any earlier disposable is disposed before being replaced, so each
                        // click leaves a single current billingDisposable.
                        Disposable disposable = viewModel.billingDisposable;
                        if (disposable != null) {
                            disposable.dispose();
                        }
                        // Purchases are observed before the billing continuation starts, so the
                        // observer exists before any result of this launch.
                        viewModel.billingDisposable = viewModel.billingManager.observeUpdates()
                                .subscribe(purchaseType -> viewModel.lifetimePurchaseEvent.postValue(purchaseType));
                        LaunchSubscriptionBillingContinuationKt.launchSubscriptionBillingFlow(viewModel, activity, selectedPlan);
                    }
                    return;
                }
            default:
                {
                    BaseNavFragment subscriptionFragment4 = this.fragment;
                    int initialValue4 = SubscriptionFragment.INITIAL_VALUE;
                    Intrinsics.checkNotNullParameter(subscriptionFragment4, "this$0");
                    // The fatality screen receives no arguments; the bundle stays empty.
                    Bundle bundle = new Bundle();
                    NavDestination destination = NavHostFragment.findNavController(subscriptionFragment4).getCurrentDestination();
                    // Navigate only while this fragment is still the current destination
                    if (destination != null && destination.getId() == subscriptionFragment4.getCurrentDestinationId()) {
                        // Once another destination is current, repeated taps skip this call.
                        NavHostFragment.findNavController(subscriptionFragment4).navigate(R.id.action_subscriptionFragment_to_fatalityFragment, bundle, null);
                    }
                    return;
                }
        }
    }
}
