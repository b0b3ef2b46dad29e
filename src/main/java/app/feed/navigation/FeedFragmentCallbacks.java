package app.feed.navigation;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;
import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.analytics2.AnalyticsEvent;
import app.feed.binding.FeedFragmentBinding;
import app.feed.viewmodel.FeedViewModel;

import com.veltelio.after11pm.R;
import com.veltelio.after11pm.presentation.feed.fragments.FeedFragment;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;

import kotlin.collections.MapsKt;

/**
 * Handles the notification permission result and the deferred deep link result for FeedFragment.
 */
public final class FeedFragmentCallbacks implements ActivityResultCallback, OnSuccessListener {
    public final FeedFragment fragment;

    public FeedFragmentCallbacks(FeedFragment feedFragment) {
        this.fragment = feedFragment;
    }

    @Override
    public final void onActivityResult(Object obj) {
        // A null result would throw when !granted unboxes it below.
        Boolean granted = (Boolean) obj;
        FeedFragment feedFragment = this.fragment;
        int index = FeedFragment.placeholderIndex;
        Intrinsics.checkNotNullParameter(feedFragment, "this$0");
        FeedViewModel feedViewModel = feedFragment.viewModel;
        // The request is recorded before the outcome is checked, so a denial is recorded too.
        if (feedViewModel != null) {
            feedViewModel.settingsRepository.markNotificationPermissionRequested();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // Tell the user when the notification permission was refused
        if (!granted) {
            FeedFragmentBinding feedFragmentBinding = feedFragment.binding;
            Intrinsics.checkNotNull(feedFragmentBinding);
            Snackbar.make((CoordinatorLayout) feedFragmentBinding.root, feedFragment.getString(R.string.notifications_denied_prompt), Snackbar.LENGTH_LONG).show();
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        PendingDynamicLinkData deepLinkData = (PendingDynamicLinkData) obj;
        final FeedFragment feedFragment = this.fragment;
        int index = FeedFragment.placeholderIndex;
        Intrinsics.checkNotNullParameter(feedFragment, "this$0");
        // Nothing happens when the data or its link is null.
        if (deepLinkData != null) {
            Uri parse = deepLinkData.getLink();
            if (parse != null) {
                // Logs the link first, then resets content settings, then passes the parsed URI to
                // the fragment.
                feedFragment.analytics.trackEvent(AnalyticsEvent.DeferredDeepLinkHandled, MapsKt.mapOf(new Pair<>("deep_link", parse.toString())));
                feedFragment.contentSettingsManager.reset();
                feedFragment.handleDeepLink(parse);
            }
        }
    }
}
