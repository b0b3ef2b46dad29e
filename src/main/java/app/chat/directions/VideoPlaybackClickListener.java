/*
 * Handles clicks on a VideoFragment. Action 0 toggles its controls; any other action works as a
 * play/pause button driven by the fragment's playbackState. The pause, resume and restart paths
 * each update the player only if it is non-null, then record the new state with setPlaybackState,
 * so the state changes even without a player. After any of them, or none, the button path calls
 * scheduleHideControls.
 */
package app.chat.directions;

import android.view.View;

import com.veltelio.after11pm.presentation.content.chat.fragments.VideoFragment;
import com.google.android.exoplayer2.d_2;
import com.google.android.exoplayer2.k_2;
import sj.Intrinsics;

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
                Intrinsics.f(fragment, "this$0");
                fragment.toggleControls();
                return;
            }
            default: {
                VideoFragment fragment = this.fragment;
                int i = VideoFragment.startPosition;
                Intrinsics.f(fragment, "this$0");
                VideoFragment.PlaybackState playbackState = fragment.playbackState;
                // States are compared by equality against singleton instances; a state matching
                // none of the three changes nothing but still schedules hiding.
                if (Intrinsics.a(playbackState, VideoFragment.PlaybackState.PlayingState.INSTANCE)) {
                    k_2 player = fragment.player;
                    if (player != null) {
                        // A null player is skipped, but the state still becomes PausedState, so
                        // the next click takes the resume path.
                        player.r0(false);
                    }
                    fragment.setPlaybackState(VideoFragment.PlaybackState.PausedState.INSTANCE);
                } else {
                    if (Intrinsics.a(playbackState, VideoFragment.PlaybackState.PausedState.INSTANCE)) {
                        k_2 player = fragment.player;
                        if (player != null) {
                            player.r0(true);
                        }
                        fragment.setPlaybackState(VideoFragment.PlaybackState.PlayingState.INSTANCE);
                    } else {
                        // Playback ended: restart from the beginning
                        if (Intrinsics.a(playbackState, VideoFragment.PlaybackState.EndedState.INSTANCE)) {
                            // From the ended state, the same player field is used twice, V(0)
                            // first and then r0(true), before the state becomes PlayingState.
                            d_2 basePlayer = fragment.player;
                            if (basePlayer != null) {
                                basePlayer.V(0);
                            }
                            k_2 player = fragment.player;
                            if (player != null) {
                                player.r0(true);
                            }
                            fragment.setPlaybackState(VideoFragment.PlaybackState.PlayingState.INSTANCE);
                        }
                    }
                }
                // Reached after each of the three branches and when none matched, so hiding is
                // scheduled whichever path ran.
                fragment.scheduleHideControls();
                return;
            }
        }
    }
}
