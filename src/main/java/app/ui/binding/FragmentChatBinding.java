package app.ui.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.veltelio.after11pm.presentation.base.adapter.ChatEpoxyRecyclerView;
import com.veltelio.after11pm.presentation.common.view.BubbleErrorView;
import com.veltelio.after11pm.presentation.story.view.SmoothProgressBar;

/**
 * Binding of f_chat, built by ChatFragment.onCreateView from the views it looks up (arguments in
 * the order of their ids). The chat observers name the app bar headerView, the download-state
 * button actionButton and the message list chatRecyclerView; the fragment uses the ids' names.
 */
public final class FragmentChatBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final FrameLayout animationContainerView;
    public final AppBarLayout headerView;
    public final TextView actionButton;
    public final ImageView chatBackgroundView;
    public final TextView chatTitle;
    public final ImageView chatTitleIcon;
    public final LinearLayout choicesContainer;
    public final LinearLayout choicesPanel;
    public final ImageView closeButton;
    public final BubbleErrorView errorPopupView;
    public final TextView hintButton;
    public final SmoothProgressBar progressBarView;
    public final ChatEpoxyRecyclerView chatRecyclerView;
    public final Toolbar toolbar;
    // The same three views under the ids' names, as the chat fragment reads them.
    public final AppBarLayout appbarLayout;
    public final TextView buttonView;
    public final ChatEpoxyRecyclerView recyclerView;

    public FragmentChatBinding(FrameLayout rootView, FrameLayout animationContainerView, AppBarLayout appbarLayout, TextView buttonView, ImageView chatBackgroundView, TextView chatTitle, ImageView chatTitleIcon, LinearLayout choicesContainer, LinearLayout choicesPanel, ImageView closeButton, BubbleErrorView errorPopupView, TextView hintButton, SmoothProgressBar progressBarView, ChatEpoxyRecyclerView recyclerView, Toolbar toolbar) {
        this.rootView = rootView;
        this.animationContainerView = animationContainerView;
        this.headerView = appbarLayout;
        this.actionButton = buttonView;
        this.chatBackgroundView = chatBackgroundView;
        this.chatTitle = chatTitle;
        this.chatTitleIcon = chatTitleIcon;
        this.choicesContainer = choicesContainer;
        this.choicesPanel = choicesPanel;
        this.closeButton = closeButton;
        this.errorPopupView = errorPopupView;
        this.hintButton = hintButton;
        this.progressBarView = progressBarView;
        this.chatRecyclerView = recyclerView;
        this.toolbar = toolbar;
        this.appbarLayout = appbarLayout;
        this.buttonView = buttonView;
        this.recyclerView = recyclerView;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
