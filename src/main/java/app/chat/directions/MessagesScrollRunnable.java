/*
 * Scrolls a chat list toward the end of a message list and is meant to be posted as a Runnable.
 * Action 0 jumps there at once; any other action smooth-scrolls with a ScaledSmoothScroller. Both
 * branches read messages.size() when run, not when built, so messages added between posting and
 * running move the target.
 */
package app.chat.directions;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import app.scroll.ScaledSmoothScroller;
import com.veltelio.after11pm.presentation.base.adapter.ChatEpoxyRecyclerView;
import com.veltelio.after11pm.presentation.content.chat.fragments.ChatFragment;
import java.util.List;
import sj.Intrinsics;

public final class MessagesScrollRunnable implements Runnable {
    // Selects between jumping and smooth-scrolling to the last message
    public final int action;
    public final ChatEpoxyRecyclerView recyclerView;
    public final List messages;
    public MessagesScrollRunnable(ChatEpoxyRecyclerView recyclerView, List messages, int action) {
        this.action = action;
        this.recyclerView = recyclerView;
        this.messages = messages;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0: {
                RecyclerView recyclerView = this.recyclerView;
                List messages = this.messages;
                int i = ChatFragment.NONE;
                Intrinsics.f(recyclerView, "$this_run");
                Intrinsics.f(messages, "$messages");
                // The target is messages.size(), one past the last message index. For 5 messages
                // that is position 5, so it lands on a real row only if the adapter holds an item
                // at that position beyond the messages.
                recyclerView.scrollToPosition(messages.size());
                return;
            }
            default: {
                ChatEpoxyRecyclerView recyclerView = this.recyclerView;
                List messages = this.messages;
                Intrinsics.f(recyclerView, "$this_run");
                Intrinsics.f(messages, "$messages");
                Context context = recyclerView.getContext();
                Intrinsics.e(context, "context");
                ScaledSmoothScroller scaledSmoothScroller = new ScaledSmoothScroller(context);
                // Uses the same target as the jump branch, one past the last message index, but
                // the scroller animates to it.
                scaledSmoothScroller.setTargetPosition(messages.size());
                // Without a layout manager the smooth scroll is skipped without any error; the
                // scroller is still built but never started.
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager != null) {
                    layoutManager.startSmoothScroll(scaledSmoothScroller);
                    return;
                }
                return;
            }
        }
    }
}
