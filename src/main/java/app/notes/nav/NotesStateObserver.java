package app.notes.nav;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.FragmentKt;

import app.analytics.ProfileViews;
import app.episode.EpisodeViewModel;
import app.model.value.EpisodeTitle;
import app.model.value.StoryId;
import app.notes.NotesDownloadState;
import app.story.page.NotesPage;
import app.story.page.StoryViewModel;
import app.ui.binding.SettingsBinding;

import com.veltelio.after11pm.R;
import com.veltelio.after11pm.presentation.common.view.BubbleErrorView;
import com.veltelio.after11pm.presentation.content.notes.fragments.NotesFragment;
import com.veltelio.after11pm.presentation.story.view.SmoothProgressBar;

import app.chatmessage.ChatMessageItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Observer whose kind selects the payload: 0 a loaded notes page state, 1 a download state, and
 * anything else a story id and episode title pair that triggers navigation.
 */
public final class NotesStateObserver implements Observer {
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
                EpisodeViewModel.ViewState.Content.RestoredContent.Messages loaded = (EpisodeViewModel.ViewState.Content.RestoredContent.Messages) value;
                int flags = NotesFragment.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(notesFragment, "this$0");
                // paginationHelper must be set before the first Loaded state arrives; otherwise
                // this throws UninitializedPropertyAccessException.
                ProfileViews paginationHelper = notesFragment.progressTracker;
                if (paginationHelper == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("paginationHelper");
                    throw null;
                }
                List notes = loaded.getMessages();
                Intrinsics.checkNotNullParameter(notes, "notes");
                List pages;
                // No new notes, so the stored pages are republished unchanged.
                if (notes.isEmpty()) {
                    pages = CollectionsKt.toList(((Map) paginationHelper.getDividerView()).values());
                } else {
                    // Continue after the last note already placed on a page, or start from scratch
                    Pair remaining;
                    // Finds where the previous run stopped, the position of the last page's
                    // lastNoteId in notes. Ids [a, b, c, d] with lastNoteId b give index 1 and
                    // rest [c, d]. An id not found leaves index -1, so all four notes are laid out
                    // again.
                    if (!((Map) paginationHelper.getDividerView()).isEmpty()) {
                        // The last page is whichever comes last in the map's iteration order.
                        NotesPage lastPage = (NotesPage) CollectionsKt.last(((Map) paginationHelper.getDividerView()).values());
                        Iterator iterator = notes.iterator();
                        int index = 0;
                        while (true) {
                            if (!iterator.hasNext()) {
                                index = -1;
                                break;
                            }
                            if (Intrinsics.areEqual(((ChatMessageItem) iterator.next()).getItemId(), lastPage.lastNoteId)) {
                                break;
                            }
                            index++;
                        }
                        List rest = notes.subList(index + 1, notes.size());
                        remaining = new Pair<>(rest, lastPage);
                    } else {
                        NotesPage emptyPage = new NotesPage();
                        remaining = new Pair<>(notes, emptyPage);
                    }
                    List pending = (List) remaining.getFirst();
                    NotesPage startPage = (NotesPage) remaining.getSecond();
                    // A full page is never extended; layout then starts on a fresh page.
                    NotesPage page = startPage.isFull ? new NotesPage() : startPage;
                    // Integer.MIN_VALUE is MeasureSpec.AT_MOST, so text wraps at the container
                    // width. Height uses UNSPECIFIED (0), so the measured height is the full text
                    // height.
                    int widthSpec = View.MeasureSpec.makeMeasureSpec(((ViewGroup) paginationHelper.getRoot()).getMeasuredWidth(),
                            Integer.MIN_VALUE);
                    int heightSpec = View.MeasureSpec.makeMeasureSpec(((ViewGroup) paginationHelper.getRoot()).getMeasuredHeight(),
                            0);
                    ArrayList pageItems = new ArrayList<>();
                    for (ChatMessageItem item : (List<ChatMessageItem>) pending) {
                        // The view is chosen by message type; any other subtype is measured with
                        // the system view.
                        TextView view = item instanceof ChatMessageItem.Note ? (TextView) paginationHelper.getInfoTextView()
                                : item instanceof ChatMessageItem.Sequence ? (TextView) paginationHelper.getUserNameView()
                                : item instanceof ChatMessageItem.Message ? (TextView) paginationHelper.getAvatarView()
                                : (TextView) paginationHelper.getAvatarView();
                        // The same three views are reused for every note, so each note's text must
                        // be set and measured before its height is read.
                        view.setText(item.getText());
                        view.measure(widthSpec, heightSpec);
                        // Strict comparison against the laid-out height. With a container of 1000,
                        // a page at 700 and a note of 300, 1000 is not below 1000, so the note
                        // does not fit.
                        if (view.getMeasuredHeight() + page.height < ((ViewGroup) paginationHelper.getRoot()).getHeight()) {
                            pageItems.add(item);
                            int measuredHeight = view.getMeasuredHeight();
                            page = page.copy(page.firstNoteId, page.index, page.notes, page.height + measuredHeight, page.lastNoteId, page.isFull);
                            continue;
                        }
                        // The item does not fit: close the current page and start a new one with it
                        if (pageItems.isEmpty()) {
                            pageItems.add(item);
                        }
                        View measuredView;
                        NotesPage filledPage;
                        // A page continued from an earlier run keeps its notes and gets the new
                        // ones appended, with lastNoteId moved to the final note. Pages are keyed
                        // by firstNoteId, so a page with the same first id replaces the earlier
                        // entry.
                        if (!page.notes.isEmpty()) {
                            List merged = CollectionsKt.plus(page.notes, pageItems);
                            String lastId = ((ChatMessageItem) CollectionsKt.last(merged)).getItemId();
                            int height = view.getMeasuredHeight() + page.height;
                            measuredView = view;
                            filledPage = page.copy(page.firstNoteId, page.index, merged, height, lastId, true);
                        } else {
                            measuredView = view;
                            String firstId = ((ChatMessageItem) CollectionsKt.first(pageItems)).getItemId();
                            List items = CollectionsKt.toList(pageItems);
                            String lastId = ((ChatMessageItem) CollectionsKt.last(pageItems)).getItemId();
                            int measuredHeight = measuredView.getMeasuredHeight();
                            filledPage = page.copy(firstId, page.index, items, page.height + measuredHeight, lastId, true);
                        }
                        ((Map) paginationHelper.getDividerView()).put(filledPage.firstNoteId, filledPage);
                        // A page with a negative index receives its position among the map's
                        // values, found by equality with the page just stored.
                        if (filledPage.index < 0) {
                            Map pageMap = (Map) paginationHelper.getDividerView();
                            pageMap.put(filledPage.firstNoteId, filledPage.copy(filledPage.firstNoteId,
                                    CollectionsKt.indexOf(pageMap.values(), filledPage), filledPage.notes, filledPage.height, filledPage.lastNoteId, filledPage.isFull));
                        }
                        pageItems.clear();
                        pageItems.add(item);
                        page = new NotesPage("", -1, CollectionsKt.emptyList(), measuredView.getMeasuredHeight(), "", false);
                    }
                    // Notes left after the loop are stored as a page that is not full, so the next
                    // load resumes it instead of opening a new one.
                    if (!page.isFull && !pageItems.isEmpty()) {
                        NotesPage filledPage;
                        if (!page.notes.isEmpty()) {
                            List merged = CollectionsKt.plus(page.notes, pageItems);
                            filledPage = page.copy(page.firstNoteId, page.index, merged, page.height,
                                    ((ChatMessageItem) CollectionsKt.last(merged)).getItemId(), page.isFull);
                        } else {
                            filledPage = page.copy(((ChatMessageItem) CollectionsKt.first(pageItems)).getItemId(), page.index,
                                    CollectionsKt.toList(pageItems), page.height,
                                    ((ChatMessageItem) CollectionsKt.last(pageItems)).getItemId(), page.isFull);
                        }
                        ((Map) paginationHelper.getDividerView()).put(filledPage.firstNoteId, filledPage);
                        if (filledPage.index < 0) {
                            Map pageMap = (Map) paginationHelper.getDividerView();
                            pageMap.put(filledPage.firstNoteId, filledPage.copy(filledPage.firstNoteId,
                                    CollectionsKt.indexOf(pageMap.values(), filledPage), filledPage.notes, filledPage.height, filledPage.lastNoteId, filledPage.isFull));
                        }
                        pageItems.clear();
                    }
                    pages = CollectionsKt.toList(((Map) paginationHelper.getDividerView()).values());
                }
                StoryViewModel viewModel = notesFragment.viewModel;
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                viewModel.setPages(pages);
                // With no pages the current page is left as it was; otherwise the last page
                // becomes current.
                if (!pages.isEmpty()) {
                    viewModel.getPageLiveData().setValue((NotesPage) CollectionsKt.last(pages));
                }
                break;
            }
            case 1: {
                NotesFragment notesFragment = this.fragment;
                NotesDownloadState state = (NotesDownloadState) value;
                int flags = NotesFragment.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(notesFragment, "this$0");
                // Stored before any view change. The button-visibility observer ignores its input
                // until this is non-null. A state matched by none of the branches below only
                // updates this field.
                notesFragment.notesDownloadState = state;
                // Ready: progress and error are hidden, and the button becomes Continue with
                // action 2, which flushes pending navigation.
                if (Intrinsics.areEqual(state, NotesDownloadState.Ready.INSTANCE)) {
                    SettingsBinding binding = notesFragment.binding;
                    Intrinsics.checkNotNull(binding);
                    View progressBarView = (SmoothProgressBar) binding.progressBar;
                    Intrinsics.checkNotNullExpressionValue(progressBarView, "binding.progressBarView");
                    progressBarView.setVisibility(8);
                    SettingsBinding binding2 = notesFragment.binding;
                    Intrinsics.checkNotNull(binding2);
                    View errorPopupView = (BubbleErrorView) binding2.listContainer;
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
                    View progressBarView = (SmoothProgressBar) binding.progressBar;
                    Intrinsics.checkNotNullExpressionValue(progressBarView, "binding.progressBarView");
                    progressBarView.setVisibility(8);
                    SettingsBinding binding2 = notesFragment.binding;
                    Intrinsics.checkNotNull(binding2);
                    View errorPopupView = (BubbleErrorView) binding2.listContainer;
                    Intrinsics.checkNotNullExpressionValue(errorPopupView, "binding.errorPopupView");
                    errorPopupView.setVisibility(8);
                    SettingsBinding binding3 = notesFragment.binding;
                    Intrinsics.checkNotNull(binding3);
                    TextView buttonView = binding3.titleView;
                    Intrinsics.checkNotNullExpressionValue(buttonView, "");
                    buttonView.setVisibility(0);
                    buttonView.setEnabled(true);
                    buttonView.setText(notesFragment.getString(R.string.chat_button_next_episode,
                            ((NotesDownloadState.NextEpisode) state).getTitle()));
                    buttonView.setOnClickListener(new NotesNavClickListener(notesFragment, 1));
                } else if (Intrinsics.areEqual(state, NotesDownloadState.Failed.INSTANCE)) {
                    SettingsBinding binding = notesFragment.binding;
                    Intrinsics.checkNotNull(binding);
                    View errorPopupView = (BubbleErrorView) binding.listContainer;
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
                    View progressBarView = (SmoothProgressBar) binding3.progressBar;
                    Intrinsics.checkNotNullExpressionValue(progressBarView, "binding.progressBarView");
                    progressBarView.setVisibility(8);
                } else if (state instanceof NotesDownloadState.Downloading) {
                    SettingsBinding binding = notesFragment.binding;
                    Intrinsics.checkNotNull(binding);
                    BubbleErrorView errorPopupView = (BubbleErrorView) binding.listContainer;
                    Intrinsics.checkNotNullExpressionValue(errorPopupView, "");
                    errorPopupView.setVisibility(8);
                    errorPopupView.setErrorText(notesFragment.getString(R.string.chat_button_downloading_error));
                    SettingsBinding binding2 = notesFragment.binding;
                    Intrinsics.checkNotNull(binding2);
                    SmoothProgressBar progressBarView = (SmoothProgressBar) binding2.progressBar;
                    Intrinsics.checkNotNullExpressionValue(progressBarView, "");
                    progressBarView.setVisibility(0);
                    progressBarView.setProgressAnimate(((NotesDownloadState.Downloading) state).getProgress());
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
                Pair pair = (Pair) value;
                int flags = NotesFragment.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(notesFragment, "this$0");
                // value must be a Pair of StoryId first and EpisodeTitle second; these casts fix
                // the order.
                String storyId = ((StoryId) pair.getFirst()).getValue();
                String episodeTitle = ((EpisodeTitle) pair.getSecond()).getValue();
                Intrinsics.checkNotNullParameter(storyId, "storyId");
                Intrinsics.checkNotNullParameter(episodeTitle, "episodeTitle");
                // The action starts at notesFragment. Calling navigate from another destination
                // makes NavController throw IllegalArgumentException, as when a second emission
                // arrives after the first already navigated.
                NavDestination destination = FragmentKt.findNavController(notesFragment).getCurrentDestination();
                // Navigate only while the notes screen is still the current destination
                if (destination != null && destination.getId() == R.id.notesFragment) {
                    NavController navController = FragmentKt.findNavController(notesFragment);
                    Bundle bundle = new Bundle();
                    // These keys must match the argument names the read-more destination reads.
                    bundle.putString("storyId", storyId);
                    bundle.putString("episodeTitle", episodeTitle);
                    navController.navigate(R.id.action_notesFragment_to_readMoreFragment, bundle, null);
                }
                break;
            }
        }
    }
}
