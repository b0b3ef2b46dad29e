/*
 * Runs one of four handlers on a FeedFragment, chosen by the kind fixed at construction. Kind 0
 * hands a ContentState to the fragment's feed controller. Kind 1 unpacks a Triple of story id,
 * optional episode id and EpisodeAction, then opens the story preview. Kind 2 opens the chat
 * screen. Every other kind opens the sequence screen through a Bundle, but only while the fragment
 * is still the current destination. The emitted value is cast according to kind, so each LiveData
 * must be paired with the kind that expects its type.
 */
package app.feed.navigation;

import android.os.Bundle;

import androidx.lifecycle.Observer;

import app.model.value.EpisodeId;
import app.model.value.EpisodeItemId;
import app.model.value.StoryId;
import app.story.epoxy.ContentState;
import app.ui.BaseNavFragment;

import com.veltelio.after11pm.R;
import com.veltelio.after11pm.domain.model.episode.chat.ChatRoomType;
import com.veltelio.after11pm.presentation.feed.fragments.FeedFragment;
import com.veltelio.after11pm.presentation.story.fragment.EpisodeAction;

public final class FeedActionObserver implements Observer {
    // Selects which observer body runs
    public final int kind;

    public final FeedFragment fragment;

    public FeedActionObserver(FeedFragment feedFragment, int i) {
        kind = i;
        fragment = feedFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        String episodeValue;
        switch (kind) {
            case 0:
                FeedFragment feedFragment = this.fragment;
                // The value is cast without a check, so an emission of any other type throws
                // ClassCastException here.
                ContentState contentState = (ContentState) obj;
                int i = FeedFragment.placeholderIndex;
                sj.h_2.f(feedFragment, "this$0");
                feedFragment.feedController.setData(contentState);
                return;
            case 1:
                FeedFragment feedFragment2 = this.fragment;
                gj.h_2 triple = new gj.h_2((kotlin.Triple) obj);
                int i2 = FeedFragment.placeholderIndex;
                sj.h_2.f(feedFragment2, "this$0");
                String str = ((StoryId) triple.s).value;
                EpisodeId episodeId = (EpisodeId) triple.t;
                String str2 = null;
                if (episodeId != null) {
                    episodeValue = episodeId.value;
                } else {
                    episodeValue = null;
                }
                // Trace: with a null episode id, episodeValue is null, str3 takes str2 (also
                // null), and the next line turns it into "". The preview therefore always gets a
                // non-null episode string.
                String str3 = (episodeValue != null ? episodeValue : str2);
                if (str3 == null) {
                    str3 = "";
                }
                feedFragment2.navigateToStoryPreview(str, str3, (EpisodeAction) triple.u);
                return;
            case 2:
                BaseNavFragment fragment = this.fragment;
                gj.h_2 triple2 = new gj.h_2((kotlin.Triple) obj);
                int i3 = FeedFragment.placeholderIndex;
                sj.h_2.f(fragment, "this$0");
                // The constructor's argument order differs from the triple's order: the item id
                // (t) comes first, then the room type (u), then the episode id (s).
                fragment.navigate(new ActionFeedFragmentToChatFragment(((EpisodeItemId) triple2.t).value, (ChatRoomType) triple2.u, ((EpisodeId) triple2.s).value));
                return;
            default:
                BaseNavFragment fragment2 = this.fragment;
                gj.e pair = new gj.e((kotlin.Pair) obj);
                int i4 = FeedFragment.placeholderIndex;
                sj.h_2.f(fragment2, "this$0");
                String str4 = ((EpisodeId) pair.s).value;
                String str5 = ((EpisodeItemId) pair.t).value;
                sj.h_2.f(str4, "episodeId");
                sj.h_2.f(str5, "episodeItemId");
                // Only navigate while this fragment is still the current destination
                f1.u_2 destination = jf.d_2.p(fragment2).f();
                boolean isCurrentDestination = false;
                // A null destination counts as "not current", so a value that arrives after
                // navigation has moved on is dropped instead of opening the screen again.
                if (destination != null && destination.z == fragment2.getCurrentDestinationId()) {
                    isCurrentDestination = true;
                }
                if (isCurrentDestination) {
                    f1.m_2 navController = jf.d_2.p(fragment2);
                    Bundle bundle = new Bundle();
                    // The receiving screen reads these keys by name, so if it renames them, these
                    // literals must change with it.
                    bundle.putString("episodeId", str4);
                    bundle.putString("episodeItemId", str5);
                    navController.j(R.id.action_feedFragment_to_sequenceFragment, bundle, null);
                    return;
                }
                return;
        }
    }
}
