package app.ui.binding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class EmptyStateBinding {
    public final ConstraintLayout rootLayout;
    // The root again, and the text views, under the names of their layout ids.
    public final ConstraintLayout mainLayout;
    public final TextView tvPrice;
    public final TextView tvPricingName;
    public final TextView tvSubscriptionLabel;

    /**
     * Views of v_subscription_item: the root, the price, the pricing name and the label.
     */
    public EmptyStateBinding(ConstraintLayout constraintLayout, TextView textView, TextView textView2, TextView textView3) {
        this.rootLayout = constraintLayout;
        this.mainLayout = constraintLayout;
        this.tvPrice = textView;
        this.tvPricingName = textView2;
        this.tvSubscriptionLabel = textView3;
    }
}
