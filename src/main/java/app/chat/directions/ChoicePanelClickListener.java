/*
 * Handles a tap on one chat choice: it animates the fragment's choices panel out of view and then
 * reports the answer to the view model's story navigator. The sub-item and choice are captured per
 * listener, so each choice view needs its own instance built with its own pair.
 */
package app.chat.directions;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import app.chat.ChatChoice;
import app.ui.binding.FragmentChatBinding;
import com.veltelio.after11pm.domain.model.episode.SubItem;
import com.veltelio.after11pm.presentation.content.chat.fragments.ChatFragment;
import episode.EpisodeViewModel;
import sj.Intrinsics;
import ui.ResetSlideListener;
import ui.SlideUpdateListener;

public final class ChoicePanelClickListener implements View.OnClickListener {
    public final ChatFragment fragment;
    public final SubItem subItem;

    public ChoicePanelClickListener(ChatFragment fragment, SubItem subItem, ChatChoice choice) {
        this.fragment = fragment;
        this.subItem = subItem;
        this.choice = choice;
    }

    public final ChatChoice choice;
    @Override
    public final void onClick(View v) {
        ChatFragment fragment = this.fragment;
        SubItem subItem = this.subItem;
        ChatChoice choice = this.choice;
        int i = ChatFragment.NONE;
        Intrinsics.f(fragment, "this$0");
        Intrinsics.f(subItem, "$subItem");
        Intrinsics.f(choice, "$choice");
        FragmentChatBinding fragmentChatBinding = fragment.chatBinding();
        Intrinsics.c(fragmentChatBinding);
        View view = fragmentChatBinding.choicesPanel;
        Intrinsics.e(view, "binding.choicesPanel");
        // measure(0, 0) passes UNSPECIFIED MeasureSpecs for both axes, so getMeasuredHeight gives
        // the panel's natural height even before layout; the animation's end value depends on it.
        view.measure(0, 0);
        // Slide the choices panel out by its measured height
        ValueAnimator animator = ValueAnimator.ofFloat(0.0f, (float) view.getMeasuredHeight());
        // For example, a panel 180 px tall animates its value from 0 to 180 over 400 ms, eased at
        // both ends, with updates going to SlideUpdateListener and the end of the run to
        // ResetSlideListener.
        animator.setDuration(400L);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addUpdateListener(new SlideUpdateListener(view, 0));
        animator.addListener(new ResetSlideListener(animator, view));
        animator.start();
        chat.ChatViewModel viewModel = fragment.viewModel;
        // The animation is started before this check, so it still runs when viewModel is null and
        // the method then throws.
        if (viewModel != null) {

            // The answered sub-item is reported by id first, and only after that is the selected
            // choice passed on.
            viewModel.storyNavigator.onSubItemAnswered(subItem.getId());
            viewModel.storyNavigator.onChoiceSelected(choice);
            return;
        }
        Intrinsics.l("viewModel");
        throw null;
    }
}
