// Stands in for the minified name the sources give ExoPlayer's Player interface
// (com.google.android.exoplayer2.Player), for its nested types: c_2 = Player.Listener with its callbacks under
// their minified names, a_2 = Player.Commands, b_2 = Player.Events, d_2 = Player.PositionInfo.
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.text.CueGroup;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.video.VideoSize;

import java.util.List;

public interface w_2 {

    /**
     * Player.Listener under the minified callback names the app's listeners override. Each Player.Listener
     * callback hands on to the minified callback of the same shape: V = onPlaybackStateChanged (3 ready,
     * 4 ended), l = onPlayerError, j0 = onPlayerErrorChanged, I = onPlayWhenReadyChanged, W = onPlayerStateChanged,
     * f0 = onIsPlayingChanged, n0 = onIsLoadingChanged, R = onMediaItemTransition, S = onAvailableCommandsChanged,
     * P = onPlaybackParametersChanged, a0 = onDeviceInfoChanged, c = onVideoSizeChanged, c0 = onMediaMetadataChanged,
     * h0 = onTracksChanged, g0 = onSurfaceSizeChanged, m0 = onDeviceVolumeChanged, o = onCues(list),
     * A = onCues(group), C = onMetadata, G = onPositionDiscontinuity, k0 = onEvents, f = onRenderedFirstFrame.
     * The app's listeners leave every callback but V and l empty; H, J, L, Q, m, j, k and q are the callbacks
     * of the player version the sources were built against whose counterparts cannot be told apart here, so
     * this player never calls them.
     */
    interface c_2 extends Player.Listener {
        default void A(tb.a_2 cues) {}

        default void C(gc.c_2 metadata) {}

        default void G(d_2 oldPosition, d_2 newPosition, int reason) {}

        default void H(int value) {}

        default void I(boolean playWhenReady, int reason) {}

        default void J(int value) {}

        default void L(int value) {}

        default void P(e0_2 playbackParameters) {}

        default void Q(boolean value) {}

        default void R(q_2 mediaItem, int reason) {}

        default void S(a_2 commands) {}

        default void V(int playbackState) {}

        default void W(boolean playWhenReady, int playbackState) {}

        default void a0(i_2 deviceInfo) {}

        default void c(uc.p videoSize) {}

        default void c0(r_2 mediaMetadata) {}

        default void f() {}

        default void f0(boolean isPlaying) {}

        default void g0(int width, int height) {}

        default void h0(v_2 tracks) {}

        default void j() {}

        default void j0(PlaybackException error) {}

        default void k() {}

        default void k0(b_2 events) {}

        default void l(PlaybackException error) {}

        default void m(boolean value) {}

        default void m0(int volume, boolean muted) {}

        default void n0(boolean isLoading) {}

        default void o(List<?> cues) {}

        default void q() {}

        @Override
        default void onPlaybackStateChanged(int playbackState) {
            V(playbackState);
        }

        @Override
        default void onPlayerError(PlaybackException error) {
            l(error);
        }

        @Override
        default void onPlayerErrorChanged(PlaybackException error) {
            j0(error);
        }

        @Override
        default void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
            I(playWhenReady, reason);
        }

        @SuppressWarnings("deprecation")
        @Override
        default void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            W(playWhenReady, playbackState);
        }

        @Override
        default void onIsPlayingChanged(boolean isPlaying) {
            f0(isPlaying);
        }

        @Override
        default void onIsLoadingChanged(boolean isLoading) {
            n0(isLoading);
        }

        @Override
        default void onMediaItemTransition(MediaItem mediaItem, int reason) {
            R(mediaItem == null ? null : new q_2(mediaItem), reason);
        }

        @Override
        default void onAvailableCommandsChanged(Player.Commands availableCommands) {
            S(new a_2(availableCommands));
        }

        @Override
        default void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
            P(new e0_2(playbackParameters));
        }

        @Override
        default void onDeviceInfoChanged(DeviceInfo deviceInfo) {
            a0(new i_2(deviceInfo));
        }

        @Override
        default void onVideoSizeChanged(VideoSize videoSize) {
            c(new uc.p(videoSize));
        }

        @Override
        default void onMediaMetadataChanged(MediaMetadata mediaMetadata) {
            c0(new r_2(mediaMetadata));
        }

        @Override
        default void onTracksChanged(Tracks tracks) {
            h0(new v_2(tracks));
        }

        @Override
        default void onSurfaceSizeChanged(int width, int height) {
            g0(width, height);
        }

        @Override
        default void onDeviceVolumeChanged(int volume, boolean muted) {
            m0(volume, muted);
        }

        @SuppressWarnings("deprecation")
        @Override
        default void onCues(List<Cue> cues) {
            o(cues);
        }

        @Override
        default void onCues(CueGroup cueGroup) {
            A(new tb.a_2(cueGroup));
        }

        @Override
        default void onMetadata(Metadata metadata) {
            C(new gc.c_2(metadata));
        }

        @Override
        default void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
            G(new d_2(oldPosition), new d_2(newPosition), reason);
        }

        @Override
        default void onEvents(Player player, Player.Events events) {
            k0(new b_2(events));
        }

        @Override
        default void onRenderedFirstFrame() {
            f();
        }
    }

    /** Player.Commands, as handed to S. */
    final class a_2 {
        public final Player.Commands commands;

        public a_2(Player.Commands commands) {
            this.commands = commands;
        }
    }

    /** Player.Events, as handed to k0. */
    final class b_2 {
        public final Player.Events events;

        public b_2(Player.Events events) {
            this.events = events;
        }
    }

    /** Player.PositionInfo, as handed to G. */
    final class d_2 {
        public final Player.PositionInfo positionInfo;

        public d_2(Player.PositionInfo positionInfo) {
            this.positionInfo = positionInfo;
        }
    }
}
