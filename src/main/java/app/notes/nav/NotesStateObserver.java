/*
 * Reacts to three LiveData streams of the notes screen, with the kind code choosing the branch.
 * Kind 0 takes restored messages and splits them into pages that fit the notes container's height,
 * using the fragment's pagination helper and its shared pages map. It then publishes the page list
 * and the last page to the story view model. Kind 1 takes a download state, records it on the
 * fragment, and sets the progress bar, error popup and bottom button, wiring the button to
 * NotesActionClickListener or NotesNavClickListener. Any other kind takes a story id and episode
 * title and navigates to the read-more screen. The fragment's paginationHelper, viewModel and
 * binding must be set before values arrive.
 */
package app.notes.nav;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.FragmentKt;

import app.chat.ChatMessageItem;
import app.episode.EpisodeViewModel.ViewState.Content.RestoredContent.RestoredMessages;
import app.model.value.EpisodeTitle;
import app.model.value.StoryId;
import app.notes.NotesDownloadState;
import app.notes.pagination.NotesPaginationHelper;
import app.story.page.NotesPage;
import app.story.page.StoryViewModel;
import app.ui.binding.SettingsBinding;
import app.util.Pair2;

import com.veltelio.after11pm.R;
import com.veltelio.after11pm.presentation.common.view.BubbleErrorView;
import com.veltelio.after11pm.presentation.content.notes.fragments.NotesFragment;
import com.veltelio.after11pm.presentation.story.view.SmoothProgressBar;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class NotesStateObserver implements Observer {
    /**
     * Selects the branch in onChanged: 0 for restored messages, 1 for download state, any other
     * value for read-more navigation.
     */
    public final int kind;
    public final NotesFragment fragment;

    public NotesStateObserver(NotesFragment notesFragment, int kind) {
        this.kind = kind;
        this.fragment = notesFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        switch (this.kind) {
            case 0: {
                NotesFragment notesFragment = this.fragment;
                RestoredMessages loaded = (RestoredMessages) value;
                int flags = NotesFragment.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(notesFragment, "this$0");
                NotesPaginationHelper paginationHelper = notesFragment.paginationHelper;
                if (paginationHelper == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("paginationHelper");
                    throw null;
                }
                List notes = loaded.getMessages();
                Intrinsics.checkNotNullParameter(notes, "notes");
                List pages;
                // With no notes, pagination is skipped and the pages already in the helper's map
                // are republished unchanged.
                if (notes.isEmpty()) {
                    pages = CollectionsKt.toList(((Map) paginationHelper.pages).values());
                } else {
                    // Continue after the last note already placed on a page, or start from scratch
                    Pair2 remaining;
                    // The search finds the position of the last page's lastNoteId in the incoming
                    // list, and only the notes after it are paginated. For example, with notes [a,
                    // b, c, d] and lastNoteId b, index is 1 and rest is [c, d]. If the id is
                    // absent, index stays -1, so subList(0, size) keeps every note.
                    if (!((Map) paginationHelper.pages).isEmpty()) {
                        NotesPage lastPage = (NotesPage) CollectionsKt.last(((Map) paginationHelper.pages).values());
                        Iterator iterator = notes.iterator();
                        int index = 0;
                        while (true) {
                            if (!iterator.hasNext()) {
                                index = -1;
                                break;
                            }
                            if (Intrinsics.areEqual(((ChatMessageItem) iterator.next()).getId(), lastPage.lastNoteId)) {
                                break;
                            }
                            index++;
                        }
                        List rest = notes.subList(index + 1, notes.size());
                        remaining = new Pair2<>(rest, lastPage);
                    } else {
                        // No pages exist yet, so every incoming note is paginated onto a freshly
                        // created page.
                        NotesPage emptyPage = new NotesPage(0, 63);
                        remaining = new Pair2<>(notes, emptyPage);
                    }
                    List pending = (List) remaining.first;
                    NotesPage startPage = (NotesPage) remaining.second;
                    // A page already marked full is never extended; the pending notes start on a
                    // new page instead.
                    NotesPage page = startPage.isFull ? new NotesPage(0, 63) : startPage;
                    // Integer.MIN_VALUE is MeasureSpec.AT_MOST and 0 is UNSPECIFIED. Text is
                    // therefore wrapped to the container's width, and each view reports its full
                    // natural height.
                    int widthSpec = View.MeasureSpec.makeMeasureSpec(((ViewGroup) paginationHelper.container).getMeasuredWidth(),
                            Integer.MIN_VALUE);
                    int heightSpec = View.MeasureSpec.makeMeasureSpec(((ViewGroup) paginationHelper.container).getMeasuredHeight(),
                            0);
                    ArrayList pageItems = new ArrayList<>();
                    for (ChatMessageItem item : (List<ChatMessageItem>) pending) {
                        // One shared TextView per message type is reused only for measuring. Types
                        // other than incoming and outgoing are measured with the system view.
                        TextView view = item instanceof ChatMessageItem.Incoming ? (TextView) paginationHelper.incomingView
                                : item instanceof ChatMessageItem.Outgoing ? (TextView) paginationHelper.outgoingView
                                : item instanceof ChatMessageItem.System ? (TextView) paginationHelper.systemView
                                : (TextView) paginationHelper.systemView;
                        view.setText(item.getText());
                        view.measure(widthSpec, heightSpec);
                        // The test is strict and uses the container's laid-out height. For
                        // example, with a container height of 1000, a page height of 900 and an
                        // item of 120: 1020 is not less than 1000, so the page is closed.
                        if (view.getMeasuredHeight() + page.height < ((ViewGroup) paginationHelper.container).getHeight()) {
                            pageItems.add(item);
                            int measuredHeight = view.getMeasuredHeight();
                            // The page's running height grows by each item that fits, and the item
                            // waits in pageItems until the page is closed.
                            page = NotesPage.copy(page, null, 0, null, page.height + measuredHeight, null, false, 55);
                            continue;
                        }
                        // The item does not fit: close the current page and start a new one with it
                        // (a page continued from an earlier run closes without it).
                        if (pageItems.isEmpty() && page.notes.isEmpty()) {
                            pageItems.add(item);
                        }
                        View measuredView;
                        NotesPage filledPage;
                        // A page continued from an earlier delivery keeps its firstNoteId and its
                        // key in the map, and its old notes are joined with the new items. The
                        // stored height includes the item that did not fit.
                        if (!page.notes.isEmpty()) {
                            List merged = CollectionsKt.plus(page.notes, pageItems);
                            String lastId = ((ChatMessageItem) CollectionsKt.last(merged)).getId();
                            int height = view.getMeasuredHeight() + page.height;
                            measuredView = view;
                            filledPage = NotesPage.copy(page, null, 0, merged, height, lastId, true, 3);
                        } else {
                            measuredView = view;
                            String firstId = ((ChatMessageItem) CollectionsKt.first(pageItems)).getId();
                            List items = CollectionsKt.toList(pageItems);
                            String lastId = ((ChatMessageItem) CollectionsKt.last(pageItems)).getId();
                            int measuredHeight = measuredView.getMeasuredHeight();
                            filledPage = NotesPage.copy(page, firstId, 0, items, page.height + measuredHeight, lastId, true, 2);
                        }
                        ((Map) paginationHelper.pages).put(filledPage.firstNoteId, filledPage);
                        // A page with a negative index is given its position among the map's
                        // values, found by equality, and is stored again under the same key.
                        if (filledPage.index < 0) {
                            Map pageMap = (Map) paginationHelper.pages;
                            pageMap.put(filledPage.firstNoteId, NotesPage.copy(filledPage, null,
                                    CollectionsKt.indexOf(pageMap.values(), filledPage), null, 0, null, false, 61));
                        }
                        pageItems.clear();
                        pageItems.add(item);
                        // The next page starts with the item that did not fit, and its height is
                        // seeded with that item's measured height.
                        page = new NotesPage(measuredView.getMeasuredHeight(), 55);
                    }
                    // Items left after the loop form a page stored as not full, so the next
                    // delivery resumes on it through the lastNoteId search above.
                    if (!page.isFull && !pageItems.isEmpty()) {
                        NotesPage filledPage;
                        if (!page.notes.isEmpty()) {
                            List merged = CollectionsKt.plus(page.notes, pageItems);
                            filledPage = NotesPage.copy(page, null, 0, merged, 0,
                                    ((ChatMessageItem) CollectionsKt.last(merged)).getId(), false, 43);
                        } else {
                            filledPage = NotesPage.copy(page, ((ChatMessageItem) CollectionsKt.first(pageItems)).getId(), 0,
                                    CollectionsKt.toList(pageItems), 0,
                                    ((ChatMessageItem) CollectionsKt.last(pageItems)).getId(), false, 42);
                        }
                        ((Map) paginationHelper.pages).put(filledPage.firstNoteId, filledPage);
                        if (filledPage.index < 0) {
                            Map pageMap = (Map) paginationHelper.pages;
                            pageMap.put(filledPage.firstNoteId, NotesPage.copy(filledPage, null,
                                    CollectionsKt.indexOf(pageMap.values(), filledPage), null, 0, null, false, 61));
                        }
                        pageItems.clear();
                    }
                    // The result lists every page in the map, not only the pages touched by this
                    // delivery.
                    pages = CollectionsKt.toList(((Map) paginationHelper.pages).values());
                }
                StoryViewModel viewModel = notesFragment.viewModel;
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                // The view model always receives the full list. currentPage changes only when the
                // list is non-empty; it is set to the last page, the one the newest notes went
                // onto.
                viewModel.pages = pages;
                if (!pages.isEmpty()) {
                    viewModel.currentPage.setValue((NotesPage) CollectionsKt.last(pages));
                }
                break;
            }
            case 1: {
                NotesFragment notesFragment = this.fragment;
                NotesDownloadState state = (NotesDownloadState) value;
                int flags = NotesFragment.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(notesFragment, "this$0");
                // The state is stored before any view work. NotesVisibilityObserver ignores button
                // show and hide events until this field is non-null.
                notesFragment.notesDownloadState = state;
                // Ready hides the progress bar and error popup, then enables a continue button
                // that flushes pending navigation (NotesActionClickListener code 2). View
                // visibility 8 is GONE and 0 is VISIBLE.
                if (Intrinsics.areEqual(state, NotesDownloadState.Ready.INSTANCE)) {
                    SettingsBinding binding = notesFragment.binding;
                    Intrinsics.checkNotNull(binding);
                    View progressBarView = (SmoothProgressBar) binding.progressBarView;
                    Intrinsics.checkNotNullExpressionValue(progressBarView, "binding.progressBarView");
                    progressBarView.setVisibility(8);
                    SettingsBinding binding2 = notesFragment.binding;
                    Intrinsics.checkNotNull(binding2);
                    View errorPopupView = (BubbleErrorView) binding2.errorPopupView;
                    Intrinsics.checkNotNullExpressionValue(errorPopupView, "binding.errorPopupView");
                    errorPopupView.setVisibility(8);
                    SettingsBinding binding3 = notesFragment.binding;
                    Intrinsics.checkNotNull(binding3);
                    TextView buttonView = binding3.titleView;
                    Intrinsics.checkNotNullExpressionValue(buttonView, "");
                    buttonView.setVisibility(0);
                    buttonView.setEnabled(true);
                    buttonView.setText(notesFragment.getString(R.string.chat_button_continue));
                    buttonView.setOnClickListener(new NotesActionClickListener(notesFragment, 2));
                } else if (state instanceof NotesDownloadState.NextEpisode) {
                    SettingsBinding binding = notesFragment.binding;
                    Intrinsics.checkNotNull(binding);
                    View progressBarView = (SmoothProgressBar) binding.progressBarView;
                    Intrinsics.checkNotNullExpressionValue(progressBarView, "binding.progressBarView");
                    progressBarView.setVisibility(8);
                    SettingsBinding binding2 = notesFragment.binding;
                    Intrinsics.checkNotNull(binding2);
                    View errorPopupView = (BubbleErrorView) binding2.errorPopupView;
                    Intrinsics.checkNotNullExpressionValue(errorPopupView, "binding.errorPopupView");
                    errorPopupView.setVisibility(8);
                    SettingsBinding binding3 = notesFragment.binding;
                    Intrinsics.checkNotNull(binding3);
                    TextView buttonView = binding3.titleView;
                    Intrinsics.checkNotNullExpressionValue(buttonView, "");
                    buttonView.setVisibility(0);
                    buttonView.setEnabled(true);
                    buttonView.setText(notesFragment.getString(R.string.chat_button_next_episode,
                            ((NotesDownloadState.NextEpisode) state).title));
                    buttonView.setOnClickListener(new NotesNavClickListener(notesFragment, 1));
                } else if (Intrinsics.areEqual(state, NotesDownloadState.Failed.INSTANCE)) {
                    SettingsBinding binding = notesFragment.binding;
                    Intrinsics.checkNotNull(binding);
                    View errorPopupView = (BubbleErrorView) binding.errorPopupView;
                    Intrinsics.checkNotNullExpressionValue(errorPopupView, "binding.errorPopupView");
                    errorPopupView.setVisibility(0);
                    SettingsBinding binding2 = notesFragment.binding;
                    Intrinsics.checkNotNull(binding2);
                    TextView buttonView = binding2.titleView;
                    Intrinsics.checkNotNullExpressionValue(buttonView, "");
                    buttonView.setVisibility(0);
                    buttonView.setEnabled(true);
                    buttonView.setText(notesFragment.getString(R.string.chat_button_retry));
                    buttonView.setOnClickListener(new NotesActionClickListener(notesFragment, 3));
                    SettingsBinding binding3 = notesFragment.binding;
                    Intrinsics.checkNotNull(binding3);
                    View progressBarView = (SmoothProgressBar) binding3.progressBarView;
                    Intrinsics.checkNotNullExpressionValue(progressBarView, "binding.progressBarView");
                    progressBarView.setVisibility(8);
                } else if (state instanceof NotesDownloadState.Downloading) {
                    SettingsBinding binding = notesFragment.binding;
                    Intrinsics.checkNotNull(binding);
                    BubbleErrorView errorPopupView = (BubbleErrorView) binding.errorPopupView;
                    Intrinsics.checkNotNullExpressionValue(errorPopupView, "");
                    errorPopupView.setVisibility(8);
                    errorPopupView.setErrorText(notesFragment.getString(R.string.chat_button_downloading_error));
                    SettingsBinding binding2 = notesFragment.binding;
                    Intrinsics.checkNotNull(binding2);
                    SmoothProgressBar progressBarView = (SmoothProgressBar) binding2.progressBarView;
                    Intrinsics.checkNotNullExpressionValue(progressBarView, "");
                    progressBarView.setVisibility(0);
                    progressBarView.setProgressAnimate(((NotesDownloadState.Downloading) state).progress);
                    SettingsBinding binding3 = notesFragment.binding;
                    Intrinsics.checkNotNull(binding3);
                    TextView buttonView = binding3.titleView;
                    Intrinsics.checkNotNullExpressionValue(buttonView, "");
                    buttonView.setVisibility(0);
                    buttonView.setEnabled(false);
                    buttonView.setText(notesFragment.getString(R.string.chat_button_downloading));
                }
                break;
            }
            default: {
                NotesFragment notesFragment = this.fragment;
                kotlin.Pair pair = (kotlin.Pair) value;
                int flags = NotesFragment.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(notesFragment, "this$0");
                // The story id and episode title are unwrapped from their value classes to plain
                // strings for the navigation arguments.
                String storyId = ((StoryId) pair.getFirst()).value;
                String episodeTitle = ((EpisodeTitle) pair.getSecond()).value;
                Intrinsics.checkNotNullParameter(storyId, "storyId");
                Intrinsics.checkNotNullParameter(episodeTitle, "episodeTitle");
                NavDestination destination = FragmentKt.findNavController(notesFragment).getCurrentDestination();
                // Navigate only while the notes screen is still the current destination
                if (destination != null && destination.getId() == R.id.notesFragment) {
                    NavController navController = FragmentKt.findNavController(notesFragment);
                    Bundle bundle = new Bundle();
                    bundle.putString("storyId", storyId);
                    bundle.putString("episodeTitle", episodeTitle);
                    // The read-more screen receives its arguments under the keys storyId and
                    // episodeTitle, and no NavOptions are passed.
                    navController.navigate(R.id.action_notesFragment_to_readMoreFragment, bundle, null);
                }
                break;
            }
        }
    }
}
