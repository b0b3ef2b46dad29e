/*
 * Runs one of four FeedFragment handlers, chosen by kind. Kind 0 stops the pull-to-refresh spinner
 * once a "done" flag is true. Kind 1 ignores the emitted value and shows the offline message if
 * the fragment still has a Context. Kind 2 opens notes from a Triple of episode id, item id and
 * story title. Every other kind opens a story group from a Pair of two strings.
 */
package app.feed.navigation;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.feed.binding.FeedFragmentBinding;
import app.model.value.EpisodeId;
import app.model.value.EpisodeItemId;
import app.model.value.StoryTitle;
import app.ui.BaseNavFragment;
import ui.AndroidUtilsKt;

import com.veltelio.after11pm.R;
import com.veltelio.after11pm.presentation.feed.fragments.FeedFragment;

public final class FeedObserver implements Observer {
    // Selects which observer body runs
    public final int kind;

    public final FeedFragment fragment;

    public FeedObserver(FeedFragment feedFragment, int i) {
        this.kind = i;
        this.fragment = feedFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (kind) {
            case 0:
                FeedFragment feedFragment = this.fragment;
                Boolean bool = (Boolean) obj;
                int i = FeedFragment.placeholderIndex;
                sj.h_2.f(feedFragment, "this$0");
                sj.h_2.e(bool, "done");
                // A false value leaves the spinner as it is; only true clears it.
                if (bool.booleanValue()) {
                    FeedFragmentBinding feedFragmentBinding = feedFragment.binding;
                    sj.h_2.c(feedFragmentBinding);
                    ((SwipeRefreshLayout) feedFragmentBinding.swipeRefreshLayout).setRefreshing(false);
                    return;
                }
                return;
            case 1:
                Fragment fragment = this.fragment;
                int i2 = FeedFragment.placeholderIndex;
                sj.h_2.f(fragment, "this$0");
                Context context = fragment.getContext();
                // getContext() is null once the fragment is detached, and then the message is
                // skipped.
                if (context != null) {
                    AndroidUtilsKt.showMessage(context, R.string.feed_content_offline_message);
                    return;
                }
                return;
            case 2:
                BaseNavFragment fragment2 = this.fragment;
                gj.h_2 triple = new gj.h_2((kotlin.Triple) obj);
                int i3 = FeedFragment.placeholderIndex;
                sj.h_2.f(fragment2, "this$0");
                String str = ((EpisodeId) triple.s).value;
                String str2 = ((EpisodeItemId) triple.t).value;
                // The triple's s, t and u map in that order to episode id, item id and story
                // title.
                fragment2.navigate(new ActionFeedFragmentToNotesFragment(str, str2, ((StoryTitle) triple.u).value));
                return;
            default:
                FeedFragment feedFragment2 = this.fragment;
                gj.e pair = new gj.e((kotlin.Pair) obj);
                int i4 = FeedFragment.placeholderIndex;
                sj.h_2.f(feedFragment2, "this$0");
                // Unlike the other handlers, the pair's parts are cast straight to String, with no
                // typed id wrappers to unwrap.
                feedFragment2.navigateToStoryGroup((String) pair.s, (String) pair.t);
                return;
        }
    }
}
