package subscription.click;

import androidx.lifecycle.Observer;
import androidx.navigation.fragment.NavHostFragment;

import com.veltelio.after11pm.presentation.subscription.fragment.SubscriptionFragment;
import com.veltelio.after11pm.presentation.subscription.view.SubscriptionPlansView;

import app.subscription.billing.SubscriptionViewModel;
import app.subscription.plan.PlanItem;
import app.ui.binding.PlayerScreenBinding;

import billing.model.PurchaseItem;
import billing.model.PurchaseType;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Handles two sources chosen by action: 0 receives the list of PurchaseItems and fills the plan
 * view, and any other value receives a PurchaseType.
 */
public final class SubscriptionObserver implements Observer {

    public final int action;

    public final SubscriptionFragment fragment;

    public SubscriptionObserver(SubscriptionFragment subscriptionFragment, int i10) {
        this.action = i10;
        this.fragment = subscriptionFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.action) {
            case 0:
                {
                    SubscriptionFragment subscriptionFragment = this.fragment;
                    Iterable subscriptions = (List) obj;
                    int initialValue = SubscriptionFragment.INITIAL_VALUE;
                    Intrinsics.checkNotNullParameter(subscriptionFragment, "this$0");
                    ArrayList<PlanItem> arrayList = new ArrayList<>();
                    // Plans are tried in a fixed order, monthly then yearly, so the view lists
                    // them that way whatever order the items arrive in. A plan with no item whose
                    // billingPeriod equals its planId is left out, and items matching neither plan
                    // are dropped. For example, a list holding only a yearly item yields a single
                    // PlanItem.
                    for (SubscriptionViewModel.SubscriptionPlan plan : (List<SubscriptionViewModel.SubscriptionPlan>) CollectionsKt.listOf(
                            new SubscriptionViewModel.SubscriptionPlan[]{new SubscriptionViewModel.SubscriptionPlan.MonthlyPlan(),
                                    new SubscriptionViewModel.SubscriptionPlan.YearlyPlan()})) {
                        // A null list throws here, on the first plan.
                        Intrinsics.checkNotNullExpressionValue(subscriptions, "subscriptions");
                        Iterator iterator = subscriptions.iterator();
                        Object match;
                        // First purchase item whose billing period matches the plan, or null
                        do {
                            if (!iterator.hasNext()) {
                                match = null;
                                break;
                            }
                            // Each element is cast to PurchaseItem, so an element of any other
                            // type throws ClassCastException.
                            match = iterator.next();
                        } while (!Intrinsics.areEqual(((PurchaseItem) match).getBillingPeriod(), plan.getPlanId()));
                        PurchaseItem purchaseItem = (PurchaseItem) match;
                        if (purchaseItem != null) {
                            String label = subscriptionFragment.getString(plan.getLabelResId());
                            Intrinsics.checkNotNullExpressionValue(label, "getString(period.label)");
                            String name = subscriptionFragment.getString(plan.getNameResId());
                            Intrinsics.checkNotNullExpressionValue(name, "getString(period.name)");
                            arrayList.add(new PlanItem(label, name, purchaseItem));
                        }
                    }
                    // Throws if the binding is gone. An empty result is still passed to setItems.
                    PlayerScreenBinding binding = subscriptionFragment.binding;
                    Intrinsics.checkNotNull(binding);
                    ((SubscriptionPlansView) binding.plansView).setItems(arrayList);
                    return;
                }
            default:
                {
                    SubscriptionFragment subscriptionFragment2 = this.fragment;
                    PurchaseType purchaseType = (PurchaseType) obj;
                    int initialValue2 = SubscriptionFragment.INITIAL_VALUE;
                    Intrinsics.checkNotNullParameter(subscriptionFragment2, "this$0");
                    // Only Unknown leaves the screen as it is. Any other type calls
                    // navigateUp, and so does null, because areEqual treats null as
                    // unequal to a non-null instance.
                    if (!Intrinsics.areEqual(purchaseType, PurchaseType.Unknown.INSTANCE)) {
                        NavHostFragment.findNavController(subscriptionFragment2).navigateUp();
                    }
                    return;
                }
        }
    }
}
