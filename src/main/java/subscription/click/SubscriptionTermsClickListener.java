package subscription.click;

import android.os.Bundle;
import android.view.View;

import com.veltelio.after11pm.R;
import com.veltelio.after11pm.presentation.subscription.fragment.SubscriptionFragment;

import app.ui.BaseNavFragment;

import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * Action 0 opens the subscription terms page, 1 goes to the fatality screen, and any other value
 * navigates up.
 */
public final class SubscriptionTermsClickListener implements View.OnClickListener {

    public final int action;

    public final SubscriptionFragment fragment;

    public SubscriptionTermsClickListener(SubscriptionFragment subscriptionFragment, int i10) {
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
                    // The fragment null check runs at click time, in every branch.
                    Intrinsics.checkNotNullParameter(subscriptionFragment, "this$0");
                    String label = subscriptionFragment.getString(R.string.settings_item_subscription_terms);
                    Intrinsics.checkNotNullExpressionValue(label, "getString(R.string.setti\u2026_item_subscription_terms)");
                    String url = subscriptionFragment.getString(R.string.settings_url_subscription_terms);
                    Intrinsics.checkNotNullExpressionValue(url, "getString(R.string.setti\u2026s_url_subscription_terms)");
                    subscriptionFragment.openWebView(label, url);
                    return;
                }
            case 1:
                {
                    BaseNavFragment subscriptionFragment2 = this.fragment;
                    int initialValue2 = SubscriptionFragment.INITIAL_VALUE;
                    Intrinsics.checkNotNullParameter(subscriptionFragment2, "this$0");
                    // The fatality screen receives no arguments; the bundle stays empty.
                    Bundle bundle = new Bundle();
                    NavDestination destination = NavHostFragment.findNavController(subscriptionFragment2).getCurrentDestination();
                    // Navigate only while this fragment is still the current destination
                    if (destination != null && destination.getId() == subscriptionFragment2.getCurrentDestinationId()) {
                        // Once another destination is current, further taps skip this call.
                        NavHostFragment.findNavController(subscriptionFragment2).navigate(R.id.action_subscriptionFragment_to_fatalityFragment, bundle, null);
                    }
                    return;
                }
            default:
                {
                    SubscriptionFragment subscriptionFragment3 = this.fragment;
                    int initialValue3 = SubscriptionFragment.INITIAL_VALUE;
                    Intrinsics.checkNotNullParameter(subscriptionFragment3, "this$0");
                    NavHostFragment.findNavController(subscriptionFragment3).navigateUp();
                    return;
                }
        }
    }
}
