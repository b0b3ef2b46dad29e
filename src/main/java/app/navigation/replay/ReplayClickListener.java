package app.navigation.replay;

import ad.CoroutineExtensions;

import android.view.View;

import app.di.factory.EpisodeUseCase;

import app.episode.chat.ChatRoomViewModel;
import app.episode.chat.EpisodeDetailsLoader;

import billing.usecase.ParameterizedCompletableUseCase;

import com.veltelio.after11pm.presentation.content.replay.fragments.ReplayStoryFragment;

import episode.model.EpisodeDetails;

import androidx.navigation.fragment.NavHostFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * Kind 0 runs the first click action; every other value triggers the replay of the last choice.
 */
public final class ReplayClickListener implements View.OnClickListener {
     public final int kind;
     public final ReplayStoryFragment fragment;

     public ReplayClickListener(ReplayStoryFragment replayStoryFragment, int n) {
          this.kind = n;
          this.fragment = replayStoryFragment;
     }

     @Override
     public final void onClick(View view) {
          switch (this.kind) {
               case 0: {
                    ReplayStoryFragment fragment = this.fragment;
                    int n = ReplayStoryFragment.staticInitMarker;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    NavHostFragment.findNavController(fragment).navigateUp();
                    return;
               }
          }
          ReplayStoryFragment fragment = this.fragment;
          int n = ReplayStoryFragment.staticInitMarker;
          Intrinsics.checkNotNullParameter(fragment, "this$0");
          ChatRoomViewModel chatRoomViewModel = fragment.viewModel;
          // A click before viewModel is assigned ends in an exception, not a no-op.
          if (chatRoomViewModel == null) {
               // Intrinsics.l always throws for an uninitialized lateinit property
               Intrinsics.throwUninitializedPropertyAccessException("viewModel");
               throw null;
          }
          // The episode is read at click time, so the replay targets whatever episode the
          // navigator holds then.
          EpisodeDetails episodeDetails = chatRoomViewModel.storyNavigator.getEpisode();
          EpisodeUseCase.EpisodeParams episodeParams = new EpisodeUseCase.EpisodeParams(episodeDetails);
          // The same episode goes to both the params and the loader. The task is added to the view
          // model's disposables so it is tracked with its other work.
          CoroutineExtensions.addTo(chatRoomViewModel.disposables, ParameterizedCompletableUseCase.execute(chatRoomViewModel.replayLastChoiceUseCase, episodeParams, new EpisodeDetailsLoader(chatRoomViewModel, episodeDetails), null, 4, null));
     }
}
