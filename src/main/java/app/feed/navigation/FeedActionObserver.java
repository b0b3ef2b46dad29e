package app.feed.navigation;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Triple;
import kotlin.Pair;
import androidx.navigation.NavDestination;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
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

/**
 * One class serves four FeedFragment streams: 0 sends content state to the controller, 1 opens the
 * story preview, 2 opens chat, and any other kind opens the sequence screen.
 */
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
                ContentState contentState = (ContentState) obj;
                int i = FeedFragment.placeholderIndex;
                Intrinsics.checkNotNullParameter(feedFragment, "this$0");
                feedFragment.feedController.setData(contentState);
                return;
            case 1:
                FeedFragment feedFragment2 = this.fragment;
                Triple triple = (Triple) obj;
                int i2 = FeedFragment.placeholderIndex;
                Intrinsics.checkNotNullParameter(feedFragment2, "this$0");
                String str = ((StoryId) triple.getFirst()).value;
                EpisodeId episodeId = (EpisodeId) triple.getSecond();
                String str2 = null;
                if (episodeId != null) {
                    episodeValue = episodeId.value;
                } else {
                    episodeValue = null;
                }
                // str2 is always null, so a missing episode id becomes an empty string.
                // navigateToStoryPreview never receives null here.
                String str3 = (episodeValue != null ? episodeValue : str2);
                if (str3 == null) {
                    str3 = "";
                }
                feedFragment2.navigateToStoryPreview(str, str3, (EpisodeAction) triple.getThird());
                return;
            case 2:
                BaseNavFragment fragment = this.fragment;
                Triple triple2 = (Triple) obj;
                int i3 = FeedFragment.placeholderIndex;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The triple is ordered episode id, item id, room type, but the action takes item
                // id, room type, episode id.
                fragment.navigate(new ActionFeedFragmentToChatFragment(((EpisodeItemId) triple2.getSecond()).value, (ChatRoomType) triple2.getThird(), ((EpisodeId) triple2.getFirst()).value));
                return;
            default:
                BaseNavFragment fragment2 = this.fragment;
                Pair pair = (Pair) obj;
                int i4 = FeedFragment.placeholderIndex;
                Intrinsics.checkNotNullParameter(fragment2, "this$0");
                String str4 = ((EpisodeId) pair.getFirst()).value;
                String str5 = ((EpisodeItemId) pair.getSecond()).value;
                Intrinsics.checkNotNullParameter(str4, "episodeId");
                Intrinsics.checkNotNullParameter(str5, "episodeItemId");
                // Only navigate while this fragment is still the current destination
                NavDestination destination = NavHostFragment.findNavController(fragment2).getCurrentDestination();
                boolean isCurrentDestination = false;
                // A null current destination counts as not current, so the event is dropped.
                if (destination != null && destination.getId() == fragment2.getCurrentDestinationId()) {
                    isCurrentDestination = true;
                }
                if (isCurrentDestination) {
                    NavController navController = NavHostFragment.findNavController(fragment2);
                    Bundle bundle = new Bundle();
                    bundle.putString("episodeId", str4);
                    bundle.putString("episodeItemId", str5);
                    // The bundle keys episodeId and episodeItemId carry the two values. No
                    // navigation options are passed.
                    navController.navigate(R.id.action_feedFragment_to_sequenceFragment, bundle, null);
                    return;
                }
                return;
        }
    }
}
