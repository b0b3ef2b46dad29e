package subscription.click;

import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import com.veltelio.after11pm.R;
import com.veltelio.after11pm.presentation.subscription.fragment.FatalityFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * Serves two controls chosen by action: 0 opens the subscription terms page, and any other value
 * navigates up.
 */
public final class FatalityNavClickListener implements View.OnClickListener {

    public final int action;

    public final FatalityFragment fragment;

    public FatalityNavClickListener(FatalityFragment fatalityFragment, int i10) {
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
                    // Throws if the listener was built with a null fragment; the check runs at
                    // click time, not in the constructor.
                    Intrinsics.checkNotNullParameter(fatalityFragment, "this$0");
                    String label = fatalityFragment.getString(R.string.settings_item_subscription_terms);
                    Intrinsics.checkNotNullExpressionValue(label, "getString(R.string.setti\u2026_item_subscription_terms)");
                    String url = fatalityFragment.getString(R.string.settings_url_subscription_terms);
                    Intrinsics.checkNotNullExpressionValue(url, "getString(R.string.setti\u2026s_url_subscription_terms)");
                    fatalityFragment.openWebView(label, url);
                    return;
                }
            default:
                {
                    FatalityFragment fatalityFragment2 = this.fragment;
                    int initialValue2 = FatalityFragment.INITIAL_VALUE;
                    Intrinsics.checkNotNullParameter(fatalityFragment2, "this$0");
                    NavHostFragment.findNavController(fatalityFragment2).navigateUp();
                    return;
                }
        }
    }
}
