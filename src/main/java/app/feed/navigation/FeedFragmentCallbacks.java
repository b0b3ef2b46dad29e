/*
 * Handles two asynchronous results for FeedFragment. One is the Boolean answer to a notification
 * permission request. The other is deferred deep-link data delivered through e. The permission
 * path records that the request happened and only shows a long Snackbar if the permission was
 * refused. The deep-link path logs an analytics event, resets the content settings, then hands the
 * parsed Uri to the fragment.
 */
package app.feed.navigation;

import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.analytics2.AnalyticsEvent;
import app.feed.binding.FeedFragmentBinding;
import app.feed.viewmodel.FeedViewModel;

import com.veltelio.after11pm.R;
import com.veltelio.after11pm.presentation.feed.fragments.FeedFragment;
import com.google.android.material.snackbar.Snackbar;

public final class FeedFragmentCallbacks implements ActivityResultCallback, ee.e {
    public final FeedFragment fragment;

    public FeedFragmentCallbacks(FeedFragment feedFragment) {
        this.fragment = feedFragment;
    }

    @Override
    public final void onActivityResult(Object obj) {
        Boolean granted = (Boolean) obj;
        FeedFragment feedFragment = this.fragment;
        int index = FeedFragment.placeholderIndex;
        sj.h_2.f(feedFragment, "this$0");
        FeedViewModel feedViewModel = feedFragment.viewModel;
        if (feedViewModel != null) {
            // The request is recorded before the answer is read, so both granted and refused
            // outcomes mark it as requested.
            feedViewModel.settingsRepository.markNotificationPermissionRequested();
        } else {
            // If viewModel was never assigned, this branch ends in throw null, a
            // NullPointerException, and the Snackbar is not reached.
            sj.h_2.l("viewModel");
            throw null;
        }
        // Tell the user when the notification permission was refused
        if (!granted) {
            FeedFragmentBinding feedFragmentBinding = feedFragment.binding;
            sj.h_2.c(feedFragmentBinding);
            Snackbar.make((CoordinatorLayout) feedFragmentBinding.root, feedFragment.t(R.string.notifications_denied_prompt), Snackbar.LENGTH_LONG).show();
        }
    }

    @Override
    public final void e(Object obj) {
        og.b_2 deepLinkData = (og.b_2) obj;
        final FeedFragment feedFragment = this.fragment;
        int index = FeedFragment.placeholderIndex;
        sj.h_2.f(feedFragment, "this$0");
        if (deepLinkData != null) {
            pg.a_2 linkData = deepLinkData.a;
            String link;
            // A Uri exists only when both the wrapper's a and that object's t are non-null.
            // Otherwise parse stays null and the whole result is ignored without logging.
            Uri parse = (linkData == null || (link = linkData.t) == null) ? null : Uri.parse(link);
            if (parse != null) {
                feedFragment.analytics.logEvent(AnalyticsEvent.DeferredDeepLinkHandled, ae.w_2.q(new gj.e<>("deep_link", parse.toString())));
                // The reset runs before handleDeepLink, so the link is handled against freshly
                // reset content settings.
                feedFragment.contentSettingsManager.reset();
                feedFragment.handleDeepLink(parse);
            }
        }
    }
}
