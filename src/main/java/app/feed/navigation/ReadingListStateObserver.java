/*
 * Reacts to reading list changes in three ways, chosen by kind. Kind 0 renders a ReadingListState.
 * In normal mode it shows the plain title, an edit button, a back icon and primary-colored
 * backgrounds. In edit mode it shows a selected-count title, a delete button enabled only when
 * something is selected, a close icon and accent-colored backgrounds. After either branch it
 * passes the state to the list controller. Kind 1 ignores its value and calls l() on the
 * fragment's jf.d_2.p result. Every other kind opens notes. The click listeners installed here are
 * the ones that switch the list between the two modes.
 */
package app.feed.navigation;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.Observer;

import app.feed.model.ReadingListItem;
import app.feed.state.ReadingListState;
import app.model.value.EpisodeId;
import app.model.value.EpisodeItemId;
import app.model.value.StoryTitle;
import app.ui.BaseNavFragment;
import app.ui.binding.ReadingListBinding;

import com.veltelio.after11pm.R;
import com.veltelio.after11pm.presentation.feed.fragments.ReadingListFragment;

import java.util.ArrayList;

public final class ReadingListStateObserver implements Observer {
    // Selects which observer body runs
    public final int kind;

    public final ReadingListFragment fragment;

    public ReadingListStateObserver(ReadingListFragment readingListFragment, int i) {
        this.kind = i;
        this.fragment = readingListFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (kind) {
            case 0:
                ReadingListFragment readingListFragment = this.fragment;
                ReadingListState readingListState = (ReadingListState) obj;
                int i = ReadingListFragment.unsetId;
                sj.h_2.f(readingListFragment, "this$0");
                sj.h_2.e(readingListState, "state");
                boolean isNormalMode = readingListState instanceof ReadingListState.Normal;
                // i2 holds the background color. It stays colorPrimary for normal mode, and the
                // edit branch overwrites it with colorAccent90 before using it.
                int i2 = R.color.colorPrimary;
                if (isNormalMode) {
                    ReadingListBinding readingListBinding = readingListFragment.binding;
                    sj.h_2.c(readingListBinding);
                    readingListBinding.titleLayout.setTitle(readingListFragment.t(R.string.reading_list_title));
                    ReadingListBinding readingListBinding2 = readingListFragment.binding;
                    sj.h_2.c(readingListBinding2);
                    readingListBinding2.actionButton.setImageDrawable(d0.a_2.b_2.b(readingListBinding2.toolbar.getContext(), R.drawable.ic_edit_accent));
                    ReadingListBinding readingListBinding3 = readingListFragment.binding;
                    sj.h_2.c(readingListBinding3);
                    readingListBinding3.actionButton.setEnabled(true);
                    ReadingListBinding readingListBinding4 = readingListFragment.binding;
                    sj.h_2.c(readingListBinding4);
                    // Kind 0 makes the action button enter edit mode, so each normal-mode render
                    // rebinds that behaviour.
                    readingListBinding4.actionButton.setOnClickListener(new ReadingListActionClickListener(readingListFragment, 0));
                    ReadingListBinding readingListBinding5 = readingListFragment.binding;
                    sj.h_2.c(readingListBinding5);
                    readingListBinding5.toolbar.setNavigationIcon(d0.a_2.b_2.b(readingListBinding5.toolbar.getContext(), R.drawable.ic_back_accent));
                    ReadingListBinding readingListBinding6 = readingListFragment.binding;
                    sj.h_2.c(readingListBinding6);
                    // Back navigation in normal mode uses the nav listener's kind 0.
                    readingListBinding6.toolbar.setNavigationOnClickListener(new ReadingListNavClickListener(readingListFragment, 0));
                    ReadingListBinding readingListBinding7 = readingListFragment.binding;
                    sj.h_2.c(readingListBinding7);
                    View view = readingListBinding7.headerBackground;
                    ReadingListBinding readingListBinding8 = readingListFragment.binding;
                    sj.h_2.c(readingListBinding8);
                    // In normal mode both the header and the root background take colorPrimary.
                    view.setBackgroundColor(d0.a_2.b(readingListBinding8.headerBackground.getContext(), R.color.colorPrimary));
                    ReadingListBinding readingListBinding9 = readingListFragment.binding;
                    sj.h_2.c(readingListBinding9);
                    View view2 = readingListBinding9.root;
                    ReadingListBinding readingListBinding10 = readingListFragment.binding;
                    sj.h_2.c(readingListBinding10);
                    Context context = readingListBinding10.root.getContext();
                    Object lock = d0.a_2.a;
                    view2.setBackgroundColor(d0.a_2.b(context, i2));
                } else if (readingListState instanceof ReadingListState.Edit) {
                    // Count the selected items
                    Iterable items = readingListState.items;
                    ArrayList selectedItems = new ArrayList<>();
                    for (Object item : items) {
                        if (((ReadingListItem) item).selected) {
                            selectedItems.add(item);
                        }
                    }
                    // Example: with five items of which two are selected, size is 2. It feeds the
                    // title and enables the delete button; with none selected, size is 0 and the
                    // button is disabled.
                    int size = selectedItems.size();
                    ReadingListBinding readingListBinding11 = readingListFragment.binding;
                    sj.h_2.c(readingListBinding11);
                    // Unlike normal mode, the title carries the selected count, so it is rebuilt
                    // on every Edit emission as the selection changes.
                    readingListBinding11.titleLayout.setTitle(readingListFragment.u(R.string.reading_list_edit_mode_title, size));
                    ReadingListBinding readingListBinding12 = readingListFragment.binding;
                    sj.h_2.c(readingListBinding12);
                    readingListBinding12.toolbar.setNavigationIcon(d0.a_2.b_2.b(readingListBinding12.toolbar.getContext(), R.drawable.ic_close_accent));
                    ReadingListBinding readingListBinding13 = readingListFragment.binding;
                    sj.h_2.c(readingListBinding13);
                    readingListBinding13.actionButton.setEnabled(size > 0);
                    ReadingListBinding readingListBinding14 = readingListFragment.binding;
                    sj.h_2.c(readingListBinding14);
                    readingListBinding14.actionButton.setImageDrawable(d0.a_2.b_2.b(readingListBinding14.toolbar.getContext(), R.drawable.ic_delete_accent));
                    ReadingListBinding readingListBinding15 = readingListFragment.binding;
                    sj.h_2.c(readingListBinding15);
                    // In edit mode the same button now opens the delete confirmation (action
                    // listener kind 1), replacing the edit listener installed in normal mode.
                    readingListBinding15.actionButton.setOnClickListener(new ReadingListActionClickListener(readingListFragment, 1));
                    ReadingListBinding readingListBinding16 = readingListFragment.binding;
                    sj.h_2.c(readingListBinding16);
                    // The close icon is bound to nav listener kind 1, which refreshes the stories.
                    readingListBinding16.toolbar.setNavigationOnClickListener(new ReadingListNavClickListener(readingListFragment, 1));
                    ReadingListBinding readingListBinding17 = readingListFragment.binding;
                    sj.h_2.c(readingListBinding17);
                    View view3 = readingListBinding17.headerBackground;
                    ReadingListBinding readingListBinding18 = readingListFragment.binding;
                    sj.h_2.c(readingListBinding18);
                    Context context2 = readingListBinding18.headerBackground.getContext();
                    // From here on, i2 is the accent color, and both the header and the root use
                    // it.
                    i2 = R.color.colorAccent90;
                    Object lock = d0.a_2.a;
                    view3.setBackgroundColor(d0.a_2.b(context2, i2));
                    ReadingListBinding readingListBinding19 = readingListFragment.binding;
                    sj.h_2.c(readingListBinding19);
                    View view4 = readingListBinding19.root;
                    ReadingListBinding readingListBinding20 = readingListFragment.binding;
                    sj.h_2.c(readingListBinding20);
                    view4.setBackgroundColor(d0.a_2.b(readingListBinding20.root.getContext(), i2));
                }
                // This runs for every state, including ones that are neither Normal nor Edit.
                // Those leave the toolbar as the previous state set it and only update the list.
                readingListFragment.readingListController.setData(readingListState);
                return;
            case 1:
                ReadingListFragment readingListFragment2 = this.fragment;
                int i3 = ReadingListFragment.unsetId;
                sj.h_2.f(readingListFragment2, "this$0");
                // The emitted value is not read; any emission triggers the call.
                jf.d_2.p(readingListFragment2).l();
                return;
            default:
                BaseNavFragment fragment = this.fragment;
                gj.h_2 triple = new gj.h_2((kotlin.Triple) obj);
                int i4 = ReadingListFragment.unsetId;
                sj.h_2.f(fragment, "this$0");
                String str = ((EpisodeId) triple.s).value;
                String str2 = ((EpisodeItemId) triple.t).value;
                String str3 = ((StoryTitle) triple.u).value;
                sj.h_2.f(str, "episodeId");
                sj.h_2.f(str2, "episodeItemId");
                sj.h_2.f(str3, "storyTitle");
                // The triple's s, t and u become episode id, item id and story title, in that
                // order.
                fragment.navigate(new ActionReadingListFragmentToNotesFragment(str, str2, str3));
                return;
        }
    }
}
