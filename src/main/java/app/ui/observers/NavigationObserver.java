package app.ui.observers;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.Observer;

import com.veltelio.after11pm.R;
import com.veltelio.after11pm.domain.model.episode.chat.ChatRoomType;
import com.veltelio.after11pm.presentation.content.readmore.fragments.ReadMoreFragment;
import com.veltelio.after11pm.presentation.content.replay.fragments.ReplayStoryFragment;
import com.veltelio.after11pm.presentation.feed.fragments.StoryGroupFragment;
import com.veltelio.after11pm.presentation.settings.fragments.ContactUsFragment;
import com.veltelio.after11pm.presentation.splash.fragments.SplashFragment;
import com.veltelio.after11pm.presentation.subscription.fragment.FatalityFragment;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.fragment.NavHostFragment;
import app.ui.BaseNavFragment;
import kotlin.Pair;
import app.model.value.EpisodeItemId;
import app.navigation.replay.ReplayStoryFragmentArgs;
import app.navigation.replay.ActionReplayStoryFragmentToChatFragmentPopUp;
import ui.AndroidUtilsKt;
import kotlin.jvm.internal.Intrinsics;
import billing.model.PurchaseType;

import java.util.List;

/**
 * Same pattern as the view-state observer. Target is cast to the fragment type that matches kind,
 * and the emitted value may be ignored.
 */
public final class NavigationObserver implements Observer {
    // Selects which observer body runs; target is the fragment that body acts on.
    public final int kind;
    public final BaseNavFragment target;

    public NavigationObserver(BaseNavFragment baseNavFragment, int i) {
        this.kind = i;
        this.target = baseNavFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        // Navigation flag, cleared when the fragment is no longer the current back-stack
        // destination.
        int i = 1;
        switch (this.kind) {
            case 0:
                ReadMoreFragment readMoreFragment = (ReadMoreFragment) this.target;
                List list = (List) obj;
                int i2 = ReadMoreFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(readMoreFragment, "this$0");
                readMoreFragment.controller.setData(list);
                return;
            case 1:
                ReplayStoryFragment replayStoryFragment = (ReplayStoryFragment) this.target;
                Pair pair2 = (Pair) obj;
                int i3 = ReplayStoryFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(replayStoryFragment, "this$0");
                // The pair carries the episode item id first and the chat room type second. The
                // episode id comes from this fragment's arguments.
                String str = ((EpisodeItemId) pair2.getFirst()).value;
                ChatRoomType chatRoomType = (ChatRoomType) pair2.getSecond();
                String str2 = ((ReplayStoryFragmentArgs) replayStoryFragment.argsLazy.getValue()).episodeId;
                Intrinsics.checkNotNullParameter(str, "episodeItemId");
                Intrinsics.checkNotNullParameter(chatRoomType, "roomType");
                Intrinsics.checkNotNullParameter(str2, "episodeId");
                replayStoryFragment.navigateByAction(new ActionReplayStoryFragmentToChatFragmentPopUp(str, chatRoomType, str2));
                return;
            case 2:
                StoryGroupFragment storyGroupFragment = (StoryGroupFragment) this.target;
                int i4 = StoryGroupFragment.unsetId;
                Intrinsics.checkNotNullParameter(storyGroupFragment, "this$0");
                Context context = storyGroupFragment.getContext();
                if (context != null) {
                    // Skipped when the fragment is detached and has no context.
                    AndroidUtilsKt.showToast(context, R.string.feed_content_offline_message);
                    return;
                }
                return;
            case 3:
                ContactUsFragment contactUsFragment = (ContactUsFragment) this.target;
                int i5 = ContactUsFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(contactUsFragment, "this$0");
                Bundle bundle = new Bundle();
                NavBackStackEntry currentBackStackEntry = NavHostFragment.findNavController(contactUsFragment).getCurrentBackStackEntry();
                // Navigate only while this fragment is still the current destination.
                if (!(currentBackStackEntry != null && currentBackStackEntry.getDestination().getId() == contactUsFragment.getCurrentDestinationId())) {
                    i = 0;
                }
                if (i != 0) {
                    // Empty arguments and no navigation options.
                    NavHostFragment.findNavController(contactUsFragment).navigate(R.id.action_contactUsFragment_to_feedbackSentFragment, bundle, null);
                    return;
                }
                return;
            case 4:
                SplashFragment splashFragment = (SplashFragment) this.target;
                int i6 = SplashFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(splashFragment, "this$0");
                Bundle bundle2 = new Bundle();
                NavBackStackEntry currentBackStackEntry2 = NavHostFragment.findNavController(splashFragment).getCurrentBackStackEntry();
                // Same guard as above. A repeated emission after leaving the splash screen would
                // otherwise attempt this action from another destination.
                if (!(currentBackStackEntry2 != null && currentBackStackEntry2.getDestination().getId() == splashFragment.getCurrentDestinationId())) {
                    i = 0;
                }
                if (i != 0) {
                    NavHostFragment.findNavController(splashFragment).navigate(R.id.action_splashFragment_to_feedFragment, bundle2, null);
                    return;
                }
                return;
            default:
                FatalityFragment fatalityFragment = (FatalityFragment) this.target;
                PurchaseType purchaseType = (PurchaseType) obj;
                int i7 = FatalityFragment.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(fatalityFragment, "this$0");
                // Any known purchase type closes this screen. Unknown leaves it open.
                if (!Intrinsics.areEqual(purchaseType, PurchaseType.Unknown.INSTANCE)) {
                    NavHostFragment.findNavController(fatalityFragment).navigateUp();
                    return;
                }
                return;
        }
    }
}
