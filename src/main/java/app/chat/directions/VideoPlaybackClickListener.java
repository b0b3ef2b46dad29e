package app.chat.directions;

import android.view.View;

import com.veltelio.after11pm.presentation.content.chat.fragments.VideoFragment;
import com.google.android.exoplayer2.BasePlayer;
import com.google.android.exoplayer2.ExoPlayer;
import kotlin.jvm.internal.Intrinsics;

/**
 * Click handler for a VideoFragment: 0 toggles the controls, and any other value steps the
 * playback state.
 */
public final class VideoPlaybackClickListener implements View.OnClickListener {
    // Selects which of the fragment's click actions runs
    public final int action;
    public final VideoFragment fragment;

    public VideoPlaybackClickListener(VideoFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: {
                VideoFragment fragment = this.fragment;
                int i = VideoFragment.startPosition;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.toggleControls();
                return;
            }
            default: {
                VideoFragment fragment = this.fragment;
                int i = VideoFragment.startPosition;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                VideoFragment.PlaybackState playbackState = fragment.playbackState;
                // Playing goes to Paused, Paused goes to Playing, and Ended restarts and goes to
                // Playing; any other state changes nothing here.
                if (Intrinsics.areEqual(playbackState, VideoFragment.PlaybackState.PlayingState.INSTANCE)) {
                    ExoPlayer player = fragment.player;
                    // A null player still lets the state change, so the stored state can move
                    // while no player is attached.
                    if (player != null) {
                        player.setPlayWhenReady(false);
                    }
                    fragment.setPlaybackState(VideoFragment.PlaybackState.PausedState.INSTANCE);
                } else {
                    if (Intrinsics.areEqual(playbackState, VideoFragment.PlaybackState.PausedState.INSTANCE)) {
                        ExoPlayer player = fragment.player;
                        if (player != null) {
                            player.setPlayWhenReady(true);
                        }
                        fragment.setPlaybackState(VideoFragment.PlaybackState.PlayingState.INSTANCE);
                    } else {
                        // Playback ended: restart from the beginning
                        if (Intrinsics.areEqual(playbackState, VideoFragment.PlaybackState.EndedState.INSTANCE)) {
                            BasePlayer basePlayer = fragment.player;
                            if (basePlayer != null) {
                                basePlayer.seekTo(0);
                            }
                            ExoPlayer player = fragment.player;
                            if (player != null) {
                                player.setPlayWhenReady(true);
                            }
                            fragment.setPlaybackState(VideoFragment.PlaybackState.PlayingState.INSTANCE);
                        }
                    }
                }
                // This runs for every state, unmatched ones included, so each tap here calls
                // scheduleHideControls.
                fragment.scheduleHideControls();
                return;
            }
        }
    }
}
