/*
 * Updates the notes screen's views from three LiveData streams, chosen by the kind code. Kind 0
 * shows the background image and loads an asset's local file into it. Kind 1 collapses the app
 * bar, then posts the work of showing a NotesPage in the notes container. A different page fades
 * the old views out and rebuilds them. The same page only appends notes not yet shown. Any other
 * kind shows or hides the bottom button from a Boolean, but only after NotesStateObserver has
 * recorded a download state on the fragment. The container's stored text range is the shared state
 * that decides between rebuilding and appending.
 */
package app.notes.nav;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Build;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.image.ImageLoader;
import app.story.Asset;
import app.story.page.NotesPage;
import extensions.FadeKt;
import app.ui.binding.SettingsBinding;
import app.chatmessage.ChatMessageItem;

import com.veltelio.after11pm.presentation.content.notes.NotesContainerView;

import java.util.Objects;
import java.util.Set;

import kotlin.collections.CollectionsKt;

import com.veltelio.after11pm.presentation.content.notes.fragments.NotesFragment;

import kotlin.jvm.internal.Intrinsics;

public final class NotesVisibilityObserver implements Observer {
    public final int kind;
    public final NotesFragment fragment;

    public NotesVisibilityObserver(NotesFragment notesFragment, int kind) {
        this.kind = kind;
        this.fragment = notesFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        // Starts as GONE (8); only the button branch uses it, switching to VISIBLE (0) when asked
        // to show.
        int visibility = 8;
        switch (this.kind) {
            case 0:
                NotesFragment notesFragment = this.fragment;
                Asset asset = (Asset) value;
                int flags = NotesFragment.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(notesFragment, "this$0");
                SettingsBinding binding = notesFragment.binding;
                Intrinsics.checkNotNull(binding);
                ImageView imageView = (ImageView) binding.emptyView;
                Intrinsics.checkNotNullExpressionValue(imageView, "binding.notesBackgroundView");
                // The image view is made visible before the load starts.
                imageView.setVisibility(0);
                SettingsBinding binding2 = notesFragment.binding;
                Intrinsics.checkNotNull(binding2);
                ImageView imageView2 = (ImageView) binding2.emptyView;
                Intrinsics.checkNotNullExpressionValue(imageView2, "binding.notesBackgroundView");
                ImageLoader.load(imageView2, asset.localPath);
                break;
            case 1:
                NotesFragment notesFragment2 = this.fragment;
                NotesPage notesPage = (NotesPage) value;
                int flags2 = NotesFragment.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(notesFragment2, "this$0");
                SettingsBinding binding3 = notesFragment2.binding;
                Intrinsics.checkNotNull(binding3);
                // setExpanded(false, true) collapses the app bar with animation.
                binding3.appBar.setExpanded(false, true);
                SettingsBinding binding4 = notesFragment2.binding;
                Intrinsics.checkNotNull(binding4);
                // The page update runs later on the app bar's message queue, not inside onChanged.
                binding4.appBar.post(() -> {
                    // Shows the page: the page becomes the fragment's current page; a different
                    // page replaces the container's views, the same page only gains the notes not
                    // shown yet.
                    notesFragment2.setCurrentPage(notesPage);
                    SettingsBinding pageBinding = notesFragment2.binding;
                    Objects.requireNonNull(pageBinding);
                    NotesContainerView container = (NotesContainerView) pageBinding.notesContainer;
                    if (!Objects.equals(notesPage.firstNoteId, container.getTextRange().firstNoteId)) {
                        // A different page: fade out the current views, then rebuild the container.
                        int childCount = container.getChildCount();
                        for (int i = 0; i < childCount; i++) {
                            View child = container.getChildAt(i);
                            // Views already INVISIBLE are skipped, so only views on screen are
                            // faded.
                            if (child.getVisibility() != View.INVISIBLE) {
                                // Alpha is reset to 1 so each fade runs the full range from opaque
                                // to transparent.
                                child.setAlpha(1.0F);
                                ViewPropertyAnimator animator = child.animate().alpha(0.0F);
                                animator.setDuration(600L);
                                // The listener takes itself off the view's animator once the fade
                                // ends, so the view's next animation does not report to it.
                                animator.setListener(new AnimatorListenerAdapter() {
                                    @Override
                                    public void onAnimationEnd(Animator animation) {
                                        animator.setListener(null);
                                    }
                                });
                                animator.start();
                            }
                        }
                        // The rebuild runs 350 ms later, while the 600 ms fades are still running.
                        // It reads getTextRange() at that time, after setTextRange(notesPage)
                        // below has already run, so it builds the new page's notes.
                        container.postDelayed(() -> {
                            container.removeAllViews();
                            for (ChatMessageItem item : container.getTextRange().notes) {
                                View view = container.createTextView(item);
                                int sdkInt = Build.VERSION.SDK_INT;
                                // On API levels above 25, views are added INVISIBLE and faded in;
                                // on 25 and below they appear at once.
                                if (sdkInt > 25) {
                                    view.setVisibility(View.INVISIBLE);
                                }
                                // -1 is MATCH_PARENT for the width and -2 is WRAP_CONTENT for the
                                // height.
                                container.addView(view, -1, -2);
                                if (sdkInt > 25) {
                                    FadeKt.fadeIn(view);
                                }
                            }
                        }, 350L);
                    } else {
                        // Same page: only append the notes that are not shown yet.
                        Set<ChatMessageItem> shown = CollectionsKt.toSet(container.getTextRange().notes);
                        // The difference relies on ChatMessageItem equality. For example, with
                        // page notes [a, b, c] and shown {a, b}, only c is appended.
                        for (ChatMessageItem item : CollectionsKt.minus(notesPage.notes, shown)) {
                            View view = container.createTextView(item);
                            int sdkInt = Build.VERSION.SDK_INT;
                            if (sdkInt > 25) {
                                view.setVisibility(View.INVISIBLE);
                            }
                            container.addView(view, -1, -2);
                            if (sdkInt > 25) {
                                // On API levels above 25, new notes are added INVISIBLE and fade
                                // in 400 ms later.
                                view.postDelayed(() -> FadeKt.fadeIn(view), 400L);
                            }
                        }
                    }
                    // The page is stored last, so the comparison above always uses the page that
                    // was shown before this call.
                    container.setTextRange(notesPage);
                });
                break;
            default:
                NotesFragment notesFragment3 = this.fragment;
                Boolean bool = (Boolean) value;
                int flags3 = NotesFragment.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(notesFragment3, "this$0");
                // Before any download state is recorded, show and hide events return without
                // touching the button, and they are not replayed later.
                if (notesFragment3.notesDownloadState != null) {
                    SettingsBinding binding5 = notesFragment3.binding;
                    Intrinsics.checkNotNull(binding5);
                    TextView textView = binding5.titleView;
                    Intrinsics.checkNotNullExpressionValue(textView, "binding.buttonView");
                    Intrinsics.checkNotNullExpressionValue(bool, "show");
                    // true sets VISIBLE (0); false leaves GONE (8).
                    if (bool.booleanValue()) {
                        visibility = 0;
                    }
                    textView.setVisibility(visibility);
                    break;
                } else {
                    return;
                }
        }
    }
}
