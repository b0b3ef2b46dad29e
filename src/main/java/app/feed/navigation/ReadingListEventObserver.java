/*
 * Runs one of three ReadingListFragment handlers, chosen by kind, following the same pattern as
 * the feed observers. Kind 0 ignores the emitted value and shows the offline message if a Context
 * is still attached. Kind 1 opens chat from a Triple. Every other kind opens the sequence screen
 * with a Bundle of episode and item ids. It does so only when the navigation controller's current
 * destination matches the fragment's own id.
 */
package app.feed.navigation;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import app.model.value.EpisodeId;
import app.model.value.EpisodeItemId;
import app.ui.BaseNavFragment;
import ui.AndroidUtilsKt;

import com.veltelio.after11pm.R;
import com.veltelio.after11pm.domain.model.episode.chat.ChatRoomType;
import com.veltelio.after11pm.presentation.feed.fragments.ReadingListFragment;

public final class ReadingListEventObserver implements Observer {
    // Selects which observer body runs
    public final int kind;

    public final ReadingListFragment fragment;

    public ReadingListEventObserver(ReadingListFragment readingListFragment, int i) {
        this.kind = i;
        this.fragment = readingListFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (kind) {
            case 0:
                Fragment fragment = this.fragment;
                int i = ReadingListFragment.unsetId;
                sj.h_2.f(fragment, "this$0");
                Context context = fragment.getContext();
                // A detached fragment has no Context, so the message is silently skipped.
                if (context != null) {
                    AndroidUtilsKt.showMessage(context, R.string.feed_content_offline_message);
                    return;
                }
                return;
            case 1:
                BaseNavFragment fragment2 = this.fragment;
                gj.h_2 triple = new gj.h_2((kotlin.Triple) obj);
                int i2 = ReadingListFragment.unsetId;
                sj.h_2.f(fragment2, "this$0");
                // The item id (t) comes first, the room type (u) second and the episode id (s)
                // last, which is not the triple's own order.
                fragment2.navigate(new ActionReadingListFragmentToChatFragment(((EpisodeItemId) triple.t).value, (ChatRoomType) triple.u, ((EpisodeId) triple.s).value));
                return;
            default:
                BaseNavFragment fragment3 = this.fragment;
                gj.e pair = new gj.e((kotlin.Pair) obj);
                int i3 = ReadingListFragment.unsetId;
                sj.h_2.f(fragment3, "this$0");
                String str = ((EpisodeId) pair.s).value;
                String str2 = ((EpisodeItemId) pair.t).value;
                sj.h_2.f(str, "episodeId");
                sj.h_2.f(str2, "episodeItemId");
                // Only navigate while this fragment is still the current destination
                f1.u_2 destination = jf.d_2.p(fragment3).f();
                boolean isCurrentDestination = false;
                // With no current destination, or one whose z differs from the fragment's id, the
                // event is dropped, so a late emission cannot navigate from a screen that is no
                // longer shown.
                if (destination != null && destination.z == fragment3.getCurrentDestinationId()) {
                    isCurrentDestination = true;
                }
                if (isCurrentDestination) {
                    f1.m_2 navController = jf.d_2.p(fragment3);
                    Bundle bundle = new Bundle();
                    bundle.putString("episodeId", str);
                    bundle.putString("episodeItemId", str2);
                    // This uses the same "episodeId" and "episodeItemId" keys as the feed's
                    // sequence navigation, but the action id that starts from this fragment.
                    navController.j(R.id.action_readingListFragment_to_sequenceFragment, bundle, null);
                    return;
                }
                return;
        }
    }
}
